package ai.tock.shared

import mu.KLogger

/**
 * Logs a throwable as an error, with its message.
 */
fun KLogger.error(throwable: Throwable) = error(throwable) { throwable.message }
