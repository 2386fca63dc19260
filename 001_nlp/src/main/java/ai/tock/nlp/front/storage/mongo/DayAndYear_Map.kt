/*
 * Gives KMongo queries a typed path into a map whose values are DayAndYear. The field accessors
 * extend this path with the shared property references for dayOfYear and year.
 * memberWithAdditionalPath appends a custom segment, such as a map key.
 */
package ai.tock.nlp.front.storage.mongo

import kotlin.reflect.KProperty1
import org.litote.kmongo.property.KMapPropertyPath
import org.litote.kmongo.property.KPropertyPath

class DayAndYear_Map<T, K> internal constructor(previous: KPropertyPath<T, *>?,property: KProperty1<*, Map<K, ParseRequestLogMongoDAO.DayAndYear>>) : KMapPropertyPath<T, K, ParseRequestLogMongoDAO.DayAndYear, DayAndYear_<T>>(previous, property) {
    /**
     * [org.litote.kmongo.property.KPropertyPath] associated to DayAndYear.dayOfYear
     */
    val dayOfYear: KPropertyPath<T, Int> get() = KPropertyPath(this, __DayOfYear)

    /**
     * [org.litote.kmongo.property.KPropertyPath] associated to DayAndYear.year
     */
    val year: KPropertyPath<T, Int> get() = KPropertyPath(this, __Year)


    /**
     * Each call returns a new DayAndYear_ path rooted at this map path.
     */
    override fun memberWithAdditionalPath(additionalPath: String): DayAndYear_<T> = DayAndYear_(this, customProperty(this, additionalPath))
}
