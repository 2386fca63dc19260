package ai.tock.nlp.core

import java.util.Locale

/**
 * A value an entity can take, with the labels that name it in each locale.
 */
data class PredefinedValue(val value: String, val labels: Map<Locale, List<String>>)
