/*
 * Starts the admin server through startAdmin, as main does, against an in-memory MongoDB server.
 * It then posts over HTTP as the default user and checks the user action logs that get stored. All
 * tests share one database, so each finds its own log by action type and error flag, and polls for
 * it because the server writes the log after answering.
 */
package ai.tock.nlp.admin

import ai.tock.nlp.front.shared.codec.SentencesDump
import ai.tock.nlp.front.shared.config.ApplicationDefinition
import ai.tock.nlp.front.storage.mongo.UserActionLogCol_
import ai.tock.nlp.front.storage.mongo.UserActionLogMongoDAO.UserActionLogCol
import ai.tock.shared.jackson.AnyValueWrapper
import de.bwaldvogel.mongo.MongoServer
import de.bwaldvogel.mongo.backend.memory.MemoryBackend
import io.vertx.core.Vertx
import java.net.ServerSocket
import java.net.URI
import java.net.http.HttpClient
import java.net.http.HttpRequest
import java.net.http.HttpRequest.BodyPublishers
import java.net.http.HttpResponse.BodyHandlers
import java.util.Base64
import org.bson.conversions.Bson
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.BeforeAll
import org.junit.jupiter.api.Test
import org.litote.kmongo.KMongo
import org.litote.kmongo.and
import org.litote.kmongo.eq
import org.litote.kmongo.findOne
import org.litote.kmongo.getCollection

/**
 * The admin server started as main starts it, against an in-process MongoDB stand-in, signed in
 * as the default user, whose organization holds the application "shop".
 */
class AdminVerticleTest {

    companion object {
        /**
         * The dump test expects this application's id in its log; its namespace is the default
         * user's organization.
         */
        private val application = ApplicationDefinition("shop", "app")
        /**
         * Opens and closes a socket on port 0 to get a free port number; the port is only known to
         * be free at that moment.
         */
        private val port = ServerSocket(0).use { it.localPort }
        /**
         * Lazy, so it reads mongo_url only after start has set it.
         */
        private val database by lazy { KMongo.createClient(System.getProperty("mongo_url")).getDatabase("nlp") }

        @BeforeAll
        @JvmStatic
        fun start() {
            // Set before startAdmin, because the server's database is created from this setting on
            // first use; admin_port is likewise set before the verticle reads it.
            System.setProperty("mongo_url", "mongodb://localhost:${MongoServer(MemoryBackend()).bind().port}")
            System.setProperty("admin_port", port.toString())
            // The application must exist before any request refers to it.
            database.getCollection<ApplicationDefinition>("application_definition").insertOne(application)
            // Blocks until the verticle is deployed, which happens once its port listens; a failed
            // start throws here.
            startAdmin(Vertx.vertx()).toCompletionStage().toCompletableFuture().get()
        }
    }

    /**
     * Signs in with admin:admin, the default admin_users entry, drops the body, and returns only
     * the status code.
     */
    private fun post(path: String, contentType: String, body: String): Int =
        HttpClient.newHttpClient().send(
            HttpRequest.newBuilder(URI("http://localhost:$port/rest/admin/$path"))
                .header("Authorization", "Basic " + Base64.getEncoder().encodeToString("admin:admin".toByteArray()))
                .header("Content-Type", contentType)
                .POST(BodyPublishers.ofString(body)).build(),
            BodyHandlers.discarding()
        ).statusCode()

    /**
     * Polls up to 50 times, 100 ms apart (about 5 seconds), then fails the test.
     */
    private fun savedLog(filter: Bson): UserActionLogCol {
        repeat(50) {
            database.getCollection<UserActionLogCol>("user_action_log").findOne(filter)?.let { return it }
            Thread.sleep(100)
        }
        error("no log saved")
    }

    @Test
    fun `a dump upload is logged with the application, the user and the dump`() {
        // Multipart body with boundary b and one part named file holding the dump JSON, which the
        // server stores as an upload.
        val multipart = "--b\r\nContent-Disposition: form-data; name=\"file\"; filename=\"dump.json\"\r\n" +
            "Content-Type: application/json\r\n\r\n{\"applicationName\":\"shop\"}\r\n--b--\r\n"
        assertEquals(200, post("dump/sentences", "multipart/form-data; boundary=b", multipart))
        val log = savedLog(UserActionLogCol_.actionType eq "import sentences dump")
        // The date is not known in advance, so it is copied from the stored log; every other field
        // must match.
        assertEquals(
            UserActionLogCol("app", application._id, "admin", "import sentences dump", AnyValueWrapper(SentencesDump("shop")), false, log.date),
            log
        )
    }

    @Test
    fun `unreadable input gets 400 and a failed log without data`() {
        // "not json" makes reading throw, so the server answers 400.
        assertEquals(400, post("translate/sentences", "application/json", "not json"))
        // The error filter keeps this log apart from the successful translate log of the other
        // test.
        val log = savedLog(and(UserActionLogCol_.actionType eq "translate sentences", UserActionLogCol_.error eq true))
        assertNull(log.applicationId)
        assertNull(log.newData)
    }

    @Test
    fun `a translate query for an unknown application is logged without application`() {
        assertEquals(200, post("translate/sentences", "application/json", """{"applicationName":"unknown"}"""))
        // error false leaves out the failed translate log, and the unknown name yields no
        // application id.
        val log = savedLog(and(UserActionLogCol_.actionType eq "translate sentences", UserActionLogCol_.error eq false))
        assertNull(log.applicationId)
        assertEquals("admin", log.login)
    }
}
