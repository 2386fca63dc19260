package ai.tock.nlp.admin.model

/**
 * A query to translate the sentences of an application.
 */
data class TranslateSentencesQuery(val applicationName: String)
