package ai.tock.nlp.front.storage.mongo

import ai.tock.nlp.front.shared.config.ApplicationDefinition
import ai.tock.nlp.front.shared.config.Classification
import ai.tock.nlp.front.shared.config.ClassifiedSentenceStatus
import java.time.Instant
import java.util.Locale
import org.litote.kmongo.Id

/**
 * Storage of the classified sentences.
 */
object ClassifiedSentenceMongoDAO {

    /**
     * A classified sentence as stored.
     */
    data class ClassifiedSentenceCol(
        val text: String?,
        val normalizedText: String?,
        val fullText: String?,
        val language: Locale?,
        val applicationId: Id<ApplicationDefinition>?,
        val creationDate: Instant?,
        val updateDate: Instant?,
        val status: ClassifiedSentenceStatus?,
        val classification: Classification?,
        val lastIntentProbability: Double?,
        val lastEntityProbability: Double?,
        val lastUsage: Instant?,
        val usageCount: Long?,
        val unknownCount: Long?,
        val forReview: Boolean,
        val reviewComment: String?,
        val classifier: String?,
        val otherIntentsProbabilities: Map<String, Double>?,
        val configuration: String?
    )
}
