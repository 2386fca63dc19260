package ai.tock.nlp.front.shared.config

import org.litote.kmongo.Id
import org.litote.kmongo.newId

/**
 * An application, known by its name inside a namespace.
 */
data class ApplicationDefinition(
    val name: String,
    val namespace: String,
    val _id: Id<ApplicationDefinition> = newId()
)
