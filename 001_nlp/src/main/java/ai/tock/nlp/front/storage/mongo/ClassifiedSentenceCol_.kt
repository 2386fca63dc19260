package ai.tock.nlp.front.storage.mongo

import ai.tock.nlp.front.shared.config.ApplicationDefinition
import ai.tock.nlp.front.shared.config.Classification
import ai.tock.nlp.front.shared.config.ClassifiedSentenceStatus
import ai.tock.nlp.front.storage.mongo.ClassifiedSentenceMongoDAO.ClassifiedSentenceCol
import java.time.Instant
import java.util.Locale
import kotlin.reflect.KProperty1
import org.litote.kmongo.Id

/**
 * The text of the sentence.
 */
private val __Text: KProperty1<ClassifiedSentenceCol, String?>
    get() = ClassifiedSentenceCol::text

/**
 * The normalized text of the sentence.
 */
private val __NormalizedText: KProperty1<ClassifiedSentenceCol, String?>
    get() = ClassifiedSentenceCol::normalizedText

/**
 * The full text of the sentence.
 */
private val __FullText: KProperty1<ClassifiedSentenceCol, String?>
    get() = ClassifiedSentenceCol::fullText

/**
 * The language of the sentence.
 */
private val __Language: KProperty1<ClassifiedSentenceCol, Locale?>
    get() = ClassifiedSentenceCol::language

/**
 * The application id of the sentence.
 */
private val __ClassifiedSentenceApplicationId: KProperty1<ClassifiedSentenceCol, Id<ApplicationDefinition>?>
    get() = ClassifiedSentenceCol::applicationId

/**
 * The sentence creation date.
 */
private val __CreationDate: KProperty1<ClassifiedSentenceCol, Instant?>
    get() = ClassifiedSentenceCol::creationDate
/**
 * The sentence update date.
 */
private val __UpdateDate: KProperty1<ClassifiedSentenceCol, Instant?>
    get() = ClassifiedSentenceCol::updateDate

/**
 * The status of the sentence.
 */
private val __Status: KProperty1<ClassifiedSentenceCol, ClassifiedSentenceStatus?>
    get() = ClassifiedSentenceCol::status

/**
 * The classification of the sentence.
 */
private val __Classification: KProperty1<ClassifiedSentenceCol, Classification?>
    get() = ClassifiedSentenceCol::classification

/**
 * The last intent probability.
 */
private val __LastIntentProbability: KProperty1<ClassifiedSentenceCol, Double?>
    get() = ClassifiedSentenceCol::lastIntentProbability

/**
 * The last entities probability.
 */
private val __LastEntityProbability: KProperty1<ClassifiedSentenceCol, Double?>
    get() = ClassifiedSentenceCol::lastEntityProbability

/**
 * the instant of the last usage of this sentence
 */
private val __LastUsage: KProperty1<ClassifiedSentenceCol, Instant?>
    get() = ClassifiedSentenceCol::lastUsage

/**
 * the usage count of this sentence
 */
private val __UsageCount: KProperty1<ClassifiedSentenceCol, Long?>
    get() = ClassifiedSentenceCol::usageCount

/**
 * the unknown count of this sentence
 */
private val __UnknownCount: KProperty1<ClassifiedSentenceCol, Long?>
    get() = ClassifiedSentenceCol::unknownCount

/**
 * Is for review
 */
private val __ForReview: KProperty1<ClassifiedSentenceCol, Boolean>
    get() = ClassifiedSentenceCol::forReview

/**
 * The review comment.
 */
private val __ReviewComment: KProperty1<ClassifiedSentenceCol, String?>
    get() = ClassifiedSentenceCol::reviewComment

/**
 * The classifier that set the status.
 */
private val __Classifier: KProperty1<ClassifiedSentenceCol, String?>
    get() = ClassifiedSentenceCol::classifier

/**
 * Probabilities of the other intents.
 */
private val __OtherIntentsProbabilities: KProperty1<ClassifiedSentenceCol, Map<String, Double>?>
    get() = ClassifiedSentenceCol::otherIntentsProbabilities

/**
 * The nlp engine configuration.
 */
private val __Configuration: KProperty1<ClassifiedSentenceCol, String?>
    get() = ClassifiedSentenceCol::configuration
