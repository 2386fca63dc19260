package ai.tock.nlp.front.shared.codec

/**
 * A dump of the sentences of an application.
 */
data class SentencesDump(val applicationName: String)
