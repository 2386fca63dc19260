/*
 * Serves two POST routes under /rest/admin behind HTTP Basic sign-in. Each route reads its input,
 * echoes it back as JSON, and hands it to a request logger along with whether reading failed. The
 * routes run as blocking handlers on the worker pool, because reading uploads blocks. Start
 * completes only once the port is listening.
 */
package ai.tock.nlp.admin

import ai.tock.nlp.admin.model.TranslateSentencesQuery
import ai.tock.nlp.front.client.FrontClient
import ai.tock.nlp.front.shared.codec.SentencesDump
import ai.tock.shared.property
import ai.tock.shared.vertx.RequestLogger
import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper
import com.fasterxml.jackson.module.kotlin.readValue
import io.vertx.core.AbstractVerticle
import io.vertx.core.Promise
import io.vertx.ext.web.Router
import io.vertx.ext.web.RoutingContext
import io.vertx.ext.web.handler.BasicAuthHandler
import io.vertx.ext.web.handler.BodyHandler
import java.io.File
import mu.KLogger
import mu.KotlinLogging

/**
 * The admin web server: its routes, behind sign-in, record what the signed-in user did.
 */
class AdminVerticle : AbstractVerticle() {

    internal val logger: KLogger = KotlinLogging.logger {}

    /**
     * Includes the Kotlin module, so data classes without a no-argument constructor can be read;
     * the same mapper writes the answers.
     */
    private val mapper = jacksonObjectMapper()

    private val basePath = "/rest/admin"

    override fun start(startPromise: Promise<Void>) {
        val router = Router.router(vertx)
        // Registered before the body handler, so requests without valid credentials are refused
        // before any body is read or stored.
        router.route("$basePath/*").handler(BasicAuthHandler.create(AdminAuthenticationProvider()))
        // Uploads go to a folder under the system temp directory and are deleted when the response
        // ends, so handlers must read them before answering.
        router.route("$basePath/*").handler(
            BodyHandler.create(File(System.getProperty("java.io.tmpdir"), "admin-file-uploads").path).setDeleteUploadedFilesOnEnd(true)
        )
        router.post("$basePath/dump/sentences").blockingHandler { context ->
            answer(context, SentencesDumpRequestLogger(this, "import sentences dump", { null }, FrontClient, this)) {
                // Reads only the first upload. With no upload, first() throws, and answer turns
                // that into 400.
                mapper.readValue<SentencesDump>(File(context.fileUploads().first().uploadedFileName()))
            }
        }
        router.post("$basePath/translate/sentences").blockingHandler { context ->
            answer(context, TranslateSentencesRequestLogger(this, "translate sentences", { null }, FrontClient, this)) {
                // Anything that is not a JSON object matching the query throws and becomes 400.
                mapper.readValue<TranslateSentencesQuery>(context.body().asString())
            }
        }
        // A non-numeric setting throws here, inside start.
        val port = property("admin_port", "8080").toInt()
        // startPromise completes only after listen succeeds, so deployment fails when the port is
        // taken.
        vertx.createHttpServer().requestHandler(router).listen(port)
            .onSuccess { logger.info { "admin server listening on port $port" }; startPromise.complete() }
            .onFailure(startPromise::fail)
    }

    /**
     * Reads the request's input and answers with what it read, then logs it; input it cannot read
     * gets 400 and a log with no data that says it failed.
     */
    private fun answer(context: RoutingContext, requestLogger: RequestLogger, read: () -> Any) {
        val data = try {
            read()
        } catch (e: Exception) {
            // The return below ends the handler, so no second response is written; the log gets no
            // data and error true.
            context.response().setStatusCode(400).end()
            requestLogger.log(context, null, true)
            return
        }
        // The response ends before the log is written, so a client can see the answer before the
        // log exists.
        context.response().putHeader("content-type", "application/json").end(mapper.writeValueAsString(data))
        requestLogger.log(context, data, false)
    }

    /**
     * Reads the principal keys that AdminAuthenticationProvider sets; with the default setting
     * these give "app" and "admin".
     */
    fun getOrganization(context: RoutingContext): String = context.user().principal().getString("organization")

    fun getUserLogin(context: RoutingContext): String = context.user().principal().getString("username")
}
