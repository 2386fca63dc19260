package ai.tock.nlp.front.storage.mongo

import ai.tock.nlp.front.shared.config.ApplicationDefinition
import ai.tock.shared.jackson.AnyValueWrapper
import java.time.Instant
import org.litote.kmongo.Id

/**
 * Storage of what users did.
 */
object UserActionLogMongoDAO {

    /**
     * A user action log as stored: its data is wrapped so that it reads back as its own type.
     */
    data class UserActionLogCol(
        val namespace: String,
        val applicationId: Id<ApplicationDefinition>?,
        val login: String,
        val actionType: String,
        val newData: AnyValueWrapper?,
        val error: Boolean,
        val date: Instant
    )
}
