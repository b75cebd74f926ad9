package queues

import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit

/** The queue that the [http.HttpClient] sends on: a task runs once its delay (in seconds) has passed. */
class DelayedQueue(private val executor: ScheduledExecutorService = Executors.newSingleThreadScheduledExecutor()) {

    fun schedule(delay: Double, task: Runnable) {
        executor.schedule(task, (delay * 1000).toLong(), TimeUnit.MILLISECONDS)
    }
}
