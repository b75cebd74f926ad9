/*
 * Waits for the holder's job to finish. Then, even if that wait is cancelled, it evicts each
 * client's pooled connections, shuts down each client's dispatcher executor and closes the shared
 * dispatcher.
 */
package app.http

import java.io.Closeable
import kotlinx.coroutines.Job

class HttpClientShutdownCoroutine(private val holder: HttpClientHolder) {
  suspend operator fun invoke() {
    val dispatcherLazy = holder.dispatcherLazy
    val finalClients = holder.clients
    try {
      holder.context[Job]!!.join()
    } finally {
      for (client in finalClients.values) {
        client.connectionPool.evictAll()
        client.dispatcher.executorService.shutdown()
      }
      (dispatcherLazy.value as Closeable).close()
    }
  }
}
