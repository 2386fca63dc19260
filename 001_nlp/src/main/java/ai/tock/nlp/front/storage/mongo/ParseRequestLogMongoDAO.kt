package ai.tock.nlp.front.storage.mongo

/**
 * Storage of the parse request logs.
 */
object ParseRequestLogMongoDAO {

    /**
     * A day, as its day of year and its year.
     */
    data class DayAndYear(val dayOfYear: Int, val year: Int)
}
