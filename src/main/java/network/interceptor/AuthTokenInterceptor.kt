/*
 * Adds the current session token as an X-Auth-Token header on every OkHttp request, looking up the
 * account service in CoreIoC on each call.
 */
package network.interceptor

import account.AppDispatchers
import account.IAccount
import ioc.CoreIoC
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Response
import session.asyncFetchSession

class AuthTokenInterceptor(
    private val coreIoC: CoreIoC
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        // runBlocking holds the calling thread until the session fetch finishes, because intercept
        // must return a Response synchronously.
        return runBlocking(EmptyCoroutineContext) {
            val accountService = coreIoC.get(IAccount::class.java)
                ?: throw IllegalArgumentException("Please ensure that IAccount is registered on CoreIoC")

            val session = asyncFetchSession(accountService, AppDispatchers).await()

            if (session != null) {
                val request = chain.request().newBuilder()
                    .header("X-Auth-Token", session.token)
                    .build()

                chain.proceed(request)
            } else {
                // With no session, the original request goes out without the header.
                chain.proceed(chain.request())
            }
        }
    }
}
