/*
 * Kodein type token that names the Executor type for binding lookups.
 */
package ai.tock.nlp.admin

import ai.tock.shared.Executor
import com.github.salomonbrys.kodein.TypeReference

internal class TranslateSentencesExecutorType : TypeReference<Executor>()
