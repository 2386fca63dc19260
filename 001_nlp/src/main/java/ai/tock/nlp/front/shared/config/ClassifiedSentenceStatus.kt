package ai.tock.nlp.front.shared.config

/**
 * The status of a classified sentence.
 */
enum class ClassifiedSentenceStatus
