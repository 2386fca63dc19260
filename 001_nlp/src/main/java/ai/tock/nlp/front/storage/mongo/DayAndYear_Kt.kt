package ai.tock.nlp.front.storage.mongo

import kotlin.reflect.KProperty1

/**
 * Pre instanced property reference for [ai.tock.nlp.front.storage.mongo.ParseRequestLogMongoDAO.DayAndYear.dayOfYear]
 */
internal val __DayOfYear: KProperty1<ParseRequestLogMongoDAO.DayAndYear, Int> get() = ParseRequestLogMongoDAO.DayAndYear::dayOfYear

/**
 * Pre instanced property reference for [ai.tock.nlp.front.storage.mongo.ParseRequestLogMongoDAO.DayAndYear.year]
 */
internal val __Year: KProperty1<ParseRequestLogMongoDAO.DayAndYear, Int> get() = ParseRequestLogMongoDAO.DayAndYear::year
