/*
 * Task passed to executeBlocking by TranslateSentencesRequestLogger; invoking it saves the
 * captured log through FrontClient.
 */
package ai.tock.nlp.admin

import ai.tock.nlp.front.client.FrontClient
import ai.tock.nlp.front.shared.monitoring.UserActionLog

internal class TranslateSentencesLogSave(private val log: UserActionLog) : () -> Unit {
    override fun invoke() {
        FrontClient.save(log)
    }
}
