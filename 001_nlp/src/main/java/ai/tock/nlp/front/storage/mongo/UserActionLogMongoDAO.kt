package ai.tock.nlp.front.storage.mongo

import ai.tock.nlp.front.shared.config.ApplicationDefinition
import ai.tock.nlp.front.shared.monitoring.UserActionLog
import ai.tock.shared.jackson.AnyValueWrapper
import java.time.Instant
import org.litote.kmongo.Id
import org.litote.kmongo.getCollection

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
    ) {
        /**
         * A null data stays null; any other value is wrapped with its class name, so it reads back
         * as that class.
         */
        constructor(log: UserActionLog) :
            this(log.namespace, log.applicationId, log.login, log.actionType, log.data?.let { AnyValueWrapper(it) }, log.error, log.date)
    }

    internal val col by lazy { database.getCollection<UserActionLogCol>("user_action_log") }

    fun save(log: UserActionLog) {
        // Insert only: each call adds a document and never updates one.
        col.insertOne(UserActionLogCol(log))
    }
}
