package ai.tock.nlp.admin

import ai.tock.shared.Executor
import ai.tock.shared.error
import ai.tock.shared.injector
import com.github.salomonbrys.kodein.Kodein
import com.github.salomonbrys.kodein.bind
import com.github.salomonbrys.kodein.instance
import io.vertx.core.Future
import io.vertx.core.Vertx
import java.util.concurrent.Callable
import mu.KotlinLogging

private val logger = KotlinLogging.logger {}

/**
 * Starts the admin server on the port of the admin_port setting (default 8080).
 */
fun main() {
    // A failed deploy, such as a port already in use, is only logged.
    startAdmin(Vertx.vertx()).onFailure { logger.error(it) }
}

/**
 * Binds in the injector an executor that runs each task off the event loop, then deploys the
 * admin verticle.
 */
fun startAdmin(vertx: Vertx): Future<String> {
    // Bound before deploying so the request loggers find an Executor the first time they log.
    injector.inject(Kodein { bind<Executor>() with instance(VertxExecutor(vertx)) })
    return vertx.deployVerticle(AdminVerticle())
}

/**
 * Runs each task on Vert.x's worker pool, and logs its failure.
 */
internal class VertxExecutor(private val vertx: Vertx) : Executor {
    override fun executeBlocking(task: () -> Unit) {
        // The task runs on a worker thread. Its failure is only logged and never reaches the
        // caller.
        vertx.executeBlocking(Callable { task() }).onFailure { logger.error(it) }
    }
}
