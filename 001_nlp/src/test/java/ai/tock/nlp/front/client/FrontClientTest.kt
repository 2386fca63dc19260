/*
 * Stores through FrontClient into an in-memory MongoDB server, reads back through the DAO
 * collections, and compares whole data classes.
 */
package ai.tock.nlp.front.client

import ai.tock.nlp.front.shared.config.ApplicationDefinition
import ai.tock.nlp.front.shared.monitoring.UserActionLog
import ai.tock.nlp.front.storage.mongo.ApplicationDefinitionMongoDAO
import ai.tock.nlp.front.storage.mongo.ParseRequestLogMongoDAO.DayAndYear
import ai.tock.nlp.front.storage.mongo.UserActionLogCol_
import ai.tock.nlp.front.storage.mongo.UserActionLogMongoDAO
import ai.tock.shared.jackson.AnyValueWrapper
import de.bwaldvogel.mongo.MongoServer
import de.bwaldvogel.mongo.backend.memory.MemoryBackend
import java.time.temporal.ChronoUnit.MILLIS
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.BeforeAll
import org.junit.jupiter.api.Test
import org.litote.kmongo.eq
import org.litote.kmongo.findOne

/**
 * FrontClient against an in-process MongoDB stand-in that the mongo_url setting points at.
 */
class FrontClientTest {

    companion object {
        @BeforeAll
        @JvmStatic
        fun startMongo() {
            // Must run before any test touches the database, because the database is created
            // lazily from mongo_url on first use. The port that bind() returns is the one put in
            // the setting.
            System.setProperty("mongo_url", "mongodb://localhost:${MongoServer(MemoryBackend()).bind().port}")
        }
    }

    @Test
    fun `a saved log reads back with all it holds`() {
        val application = ApplicationDefinition("app", "org")
        // The data is a DayAndYear, so the stored log must hold it wrapped with its class name;
        // error is true.
        val log = UserActionLog("org", application._id, "bob", "import", DayAndYear(3, 2020), true)
        FrontClient.save(log)
        // The !! fails the test when no log with that login was stored.
        val stored = UserActionLogMongoDAO.col.findOne(UserActionLogCol_.login eq "bob")!!
        // The stored date keeps only milliseconds, while Instant.now() can carry finer digits, so
        // the expected date is truncated.
        assertEquals(
            UserActionLogMongoDAO.UserActionLogCol("org", application._id, "bob", "import", AnyValueWrapper(DayAndYear(3, 2020)), true, log.date.truncatedTo(MILLIS)),
            stored
        )
    }

    @Test
    fun `an application is found by namespace and name only`() {
        val application = ApplicationDefinition("shop", "org")
        // Inserted straight into the collection, so only the lookup goes through FrontClient.
        ApplicationDefinitionMongoDAO.col.insertOne(application)
        assertEquals(application, FrontClient.getApplicationByNamespaceAndName("org", "shop"))
        // The same name in another namespace does not match, so the result is null.
        assertNull(FrontClient.getApplicationByNamespaceAndName("other", "shop"))
    }
}
