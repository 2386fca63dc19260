/*
 * Stand-in for a sign-in service, not a real one: checks HTTP Basic credentials against the users
 * of the admin_users setting, "login:password:organization" entries separated by commas, kept in
 * plain text. Without the setting there is one user for a first run: admin, password admin, in
 * organization app.
 */
package ai.tock.nlp.admin

import ai.tock.shared.property
import io.vertx.core.AsyncResult
import io.vertx.core.Future
import io.vertx.core.Handler
import io.vertx.core.json.JsonObject
import io.vertx.ext.auth.User
import io.vertx.ext.auth.authentication.AuthenticationProvider

internal class AdminAuthenticationProvider : AuthenticationProvider {

    /**
     * Read once, when the provider is built. Each entry holds login, password and organization in
     * that order, split on colons.
     */
    private val users = property("admin_users", "admin:admin:app").split(",").map { it.split(":") }

    @Deprecated("Vert.x calls it from authenticate(Credentials)")
    override fun authenticate(credentials: JsonObject, resultHandler: Handler<AsyncResult<User>>) {
        // When a login appears twice, the first entry whose login and password both match wins.
        val user = users.firstOrNull { it[0] == credentials.getString("username") && it[1] == credentials.getString("password") }
        // The principal holds username and organization; AdminVerticle reads both by these key
        // names.
        resultHandler.handle(
            if (user == null) Future.failedFuture("unknown login or wrong password")
            else Future.succeededFuture(User.create(JsonObject().put("username", user[0]).put("organization", user[2])))
        )
    }
}
