package ai.tock.nlp.front.shared.monitoring

import ai.tock.nlp.front.shared.config.ApplicationDefinition
import java.time.Instant
import org.litote.kmongo.Id

/**
 * What a user did: in which namespace and application, the action's data, and whether it failed.
 */
data class UserActionLog(
    val namespace: String,
    val applicationId: Id<ApplicationDefinition>?,
    val login: String,
    val actionType: String,
    val data: Any?,
    val error: Boolean,
    val date: Instant = Instant.now()
)
