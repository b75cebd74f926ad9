package queues

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/** A [CallbackExecutor] that runs the posted tasks one at a time, in the order they were posted. */
class SerialExecutor(private val executor: ExecutorService = Executors.newSingleThreadExecutor()) : CallbackExecutor {

    fun post(task: Runnable) {
        executor.execute(task)
    }
}
