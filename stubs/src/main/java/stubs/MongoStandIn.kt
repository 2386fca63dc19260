/*
 * Stand-in for a MongoDB server, not a MongoDB server: runs mongo-java-server with its in-memory
 * backend on this machine, on the port of the mongo_url setting, until the process is stopped.
 * Whatever it stores is lost when it stops.
 */
package stubs

import de.bwaldvogel.mongo.MongoServer
import de.bwaldvogel.mongo.backend.memory.MemoryBackend
import java.net.URI

fun main() {
    val url = System.getProperty("mongo_url") ?: System.getenv("mongo_url") ?: "mongodb://localhost:27017"
    val port = URI(url).port.takeIf { it > 0 } ?: 27017
    // Binds localhost only; the host in mongo_url is ignored.
    MongoServer(MemoryBackend()).bind("localhost", port)
    println("MongoDB stand-in listening on localhost:$port")
    Thread.currentThread().join()
}
