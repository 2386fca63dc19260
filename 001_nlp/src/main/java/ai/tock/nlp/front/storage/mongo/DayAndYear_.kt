package ai.tock.nlp.front.storage.mongo

import kotlin.reflect.KProperty1
import org.litote.kmongo.property.KPropertyPath

/**
 * Path to a single DayAndYear nested under a root T, used to build query field names for its
 * members.
 */
class DayAndYear_<T>(previous: KPropertyPath<T, *>?, property: KProperty1<*, ParseRequestLogMongoDAO.DayAndYear?>) : KPropertyPath<T, ParseRequestLogMongoDAO.DayAndYear?>(previous, property) {
    /**
     * [org.litote.kmongo.property.KPropertyPath] associated to DayAndYear.dayOfYear
     */
    val dayOfYear: KPropertyPath<T, Int> get() = KPropertyPath(this, __DayOfYear)

    /**
     * [org.litote.kmongo.property.KPropertyPath] associated to DayAndYear.year
     */
    val year: KPropertyPath<T, Int> get() = KPropertyPath(this, __Year)

    /**
     * Paths from the document root with no prefix: DayAndYear_.year.path() is "year", while a
     * nested instance puts its parent's path first.
     */
    companion object {
        val dayOfYear: KProperty1<ParseRequestLogMongoDAO.DayAndYear, Int> get() = __DayOfYear

        val year: KProperty1<ParseRequestLogMongoDAO.DayAndYear, Int> get() = __Year
    }
}
