/*
 * Measures how far the server clock is from the local clock, using each response's Date header,
 * and stores that offset in whole seconds in deltaTStore.deltaT.
 */
package app.network2

import app.time.DeltaTStore
import java.util.Date
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.Response

class ServerTimeInterceptor(private val deltaTStore: DeltaTStore) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        var deltaTSeconds: Long? = null
        val dateHeader = response.header("Date")
        val deltaT = deltaTStore.deltaT
        val serverDateUseCase = deltaTStore.serverDateUseCase
        val logger = serverDateUseCase.logSessionEventUseCase
        // A header that fails to parse is logged, and the offset stays null.
        val serverDate = runCatching { serverDateUseCase.dateFormatter.parse(dateHeader) }
            .onFailure { logger.logSessionEvent("error", "Error: $it") }
            .getOrNull()
        if (serverDate != null) {
            // Local time truncated to whole seconds
            val localDate = runCatching { Date().apply { time = time / 1000 * 1000 } }
                .onFailure { logger.logSessionEvent("error", "Error: $it") }
                .getOrNull()
            if (localDate != null) {
                deltaTSeconds = TimeUnit.MILLISECONDS.toSeconds(serverDate.time - localDate.time)
            }
        }
        // This runs on every response, so a failed parse also resets any earlier offset to null.
        deltaT.value = deltaTSeconds
        return response
    }
}
