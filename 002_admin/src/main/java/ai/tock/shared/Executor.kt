package ai.tock.shared

/**
 * Runs tasks that may block, off the caller's thread.
 */
interface Executor {

    /**
     * Callers return before the task finishes and get no report of its outcome.
     */
    fun executeBlocking(task: () -> Unit)
}
