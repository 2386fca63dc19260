package ai.tock.shared

import com.github.salomonbrys.kodein.KodeinInjector
import com.github.salomonbrys.kodein.instance

/**
 * The injector that the start fills with its bindings.
 */
val injector = KodeinInjector()

/**
 * The instance bound to T in the injector.
 */
inline fun <reified T : Any> KodeinInjector.provide(): T = kodein().value.instance()
