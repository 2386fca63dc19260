@file:JvmName("UserActionLogCol_Kt")

package ai.tock.nlp.front.storage.mongo

import ai.tock.nlp.front.shared.config.ApplicationDefinition
import ai.tock.shared.jackson.AnyValueWrapper
import java.time.Instant
import kotlin.reflect.KProperty1
import org.litote.kmongo.Id

/**
 * KMongo property for UserActionLogCol.namespace
 */
internal val __Namespace: KProperty1<UserActionLogMongoDAO.UserActionLogCol, String>
    get() = UserActionLogMongoDAO.UserActionLogCol::namespace

/**
 * KMongo property for UserActionLogCol.applicationId
 */
internal val __ApplicationId: KProperty1<UserActionLogMongoDAO.UserActionLogCol, Id<ApplicationDefinition>?>
    get() = UserActionLogMongoDAO.UserActionLogCol::applicationId

/**
 * KMongo property for UserActionLogCol.login
 */
internal val __Login: KProperty1<UserActionLogMongoDAO.UserActionLogCol, String>
    get() = UserActionLogMongoDAO.UserActionLogCol::login

/**
 * KMongo property for UserActionLogCol.actionType
 */
internal val __ActionType: KProperty1<UserActionLogMongoDAO.UserActionLogCol, String>
    get() = UserActionLogMongoDAO.UserActionLogCol::actionType

/**
 * KMongo property for UserActionLogCol.newData
 */
internal val __NewData: KProperty1<UserActionLogMongoDAO.UserActionLogCol, AnyValueWrapper?>
    get() = UserActionLogMongoDAO.UserActionLogCol::newData

/**
 * KMongo property for UserActionLogCol.error
 */
internal val __Error: KProperty1<UserActionLogMongoDAO.UserActionLogCol, Boolean>
    get() = UserActionLogMongoDAO.UserActionLogCol::error

/**
 * KMongo property for UserActionLogCol.date
 */
internal val __Date: KProperty1<UserActionLogMongoDAO.UserActionLogCol, Instant>
    get() = UserActionLogMongoDAO.UserActionLogCol::date
