/*
 * Turns a request carrying a TranslateSentencesQuery into a UserActionLog. log gathers the
 * organization, application id, user login and the data to keep, builds the record, then hands it
 * to the injected Executor wrapped in TranslateSentencesLogSave.
 */
package ai.tock.nlp.admin

import ai.tock.nlp.admin.model.TranslateSentencesQuery
import ai.tock.nlp.front.client.FrontClient
import ai.tock.nlp.front.shared.monitoring.UserActionLog
import ai.tock.shared.Executor
import ai.tock.shared.error as logError
import ai.tock.shared.injector
import ai.tock.shared.provide
import ai.tock.shared.vertx.RequestLogger
import io.vertx.ext.web.FileUpload
import io.vertx.ext.web.RoutingContext

internal class TranslateSentencesRequestLogger(private val receiver: AdminVerticle,
    private val actionType: String,
    private val dataProvider: (RoutingContext) -> Any?,
    private val front: FrontClient,
    private val verticle: AdminVerticle) : RequestLogger {

    /**
     * Any Exception thrown here, such as from a failed cast or lookup, goes to receiver's logger
     * and does not reach the caller, so no record is saved in that case.
     */
    override fun log(context: RoutingContext, data: Any?, error: Boolean) {
        try {
            val organization = receiver.getOrganization(context)
            // Null data, a null applicationName or an unknown application leave applicationId
            // null; non-null data of any other type makes the cast throw.
            val applicationId =
                (data as TranslateSentencesQuery?)?.applicationName?.let { applicationName ->
                    front.getApplicationByNamespaceAndName(
                        verticle.getOrganization(context),
                        applicationName
                    )?._id
                }
            val userLogin = receiver.getUserLogin(context)
            // uploaded files are not kept in the log
            val dataToKeep =
                (dataProvider.invoke(context) ?: data)
                .let { if (it is FileUpload) null else it }
            // The kept data is dataProvider's result, with data used only when the provider
            // returns null.
            val log = UserActionLog(
                organization,
                applicationId,
                userLogin,
                actionType,
                dataToKeep,
                error
            )
            // The save itself is done by TranslateSentencesLogSave when the Executor runs it.
            injector.provide<Executor>().executeBlocking(TranslateSentencesLogSave(log))
        } catch (e: Exception) {
            receiver.logger.logError(e)
        }
    }
}
