package ai.tock.shared.vertx

import io.vertx.ext.web.RoutingContext

/**
 * Records what a request did: the data it handled and whether it failed.
 */
interface RequestLogger {

    /**
     * Called after the response has ended; data is null when the input could not be read.
     */
    fun log(context: RoutingContext, data: Any?, error: Boolean)
}
