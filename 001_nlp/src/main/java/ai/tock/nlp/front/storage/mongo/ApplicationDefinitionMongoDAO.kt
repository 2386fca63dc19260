/*
 * Reads applications from the application_definition collection of the shared database, matching
 * on namespace and name together.
 */
package ai.tock.nlp.front.storage.mongo

import ai.tock.nlp.front.shared.config.ApplicationDefinition
import org.litote.kmongo.eq
import org.litote.kmongo.findOne
import org.litote.kmongo.getCollection

/**
 * Storage of the applications.
 */
object ApplicationDefinitionMongoDAO {

    /**
     * Created on first use, which also opens the database with the settings read at that moment.
     */
    internal val col by lazy { database.getCollection<ApplicationDefinition>("application_definition") }

    /**
     * Both filters must match; the result is null when no document does.
     */
    fun getApplicationByNamespaceAndName(namespace: String, name: String): ApplicationDefinition? =
        col.findOne(ApplicationDefinition::namespace eq namespace, ApplicationDefinition::name eq name)
}
