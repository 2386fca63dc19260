package ai.tock.nlp.front.client

import ai.tock.nlp.front.shared.config.ApplicationDefinition
import ai.tock.nlp.front.shared.monitoring.UserActionLog
import ai.tock.nlp.front.storage.mongo.ApplicationDefinitionMongoDAO
import ai.tock.nlp.front.storage.mongo.UserActionLogMongoDAO

/**
 * The front's services: saves what users did and finds applications, in the front's storage.
 */
object FrontClient {

    /**
     * Each call stores one new log; the data is wrapped on the way in so it reads back as its own
     * type.
     */
    fun save(log: UserActionLog) = UserActionLogMongoDAO.save(log)

    /**
     * Null unless both namespace and name match; the same name in another namespace is not found.
     */
    fun getApplicationByNamespaceAndName(namespace: String, name: String): ApplicationDefinition? =
        ApplicationDefinitionMongoDAO.getApplicationByNamespaceAndName(namespace, name)
}
