package ai.tock.nlp.core

/**
 * The dictionary of an entity in a namespace: its predefined values and how they are matched.
 */
data class DictionaryData(
    val namespace: String,
    val entityName: String,
    val values: List<PredefinedValue>,
    val onlyValues: Boolean,
    val minDistance: Double,
    val textSearch: Boolean
)
