package account.login

import app.auth4.RefreshableSession
import retrofit2.Retrofit
import sessions.SessionsApi

class DeleteSessionJob(private val deleter: RemoteSessionDeleter, private val session: RefreshableSession, private val productKey: String) {

    /**
     * Errors are logged and not rethrown, so run() never propagates a failed delete. A successful
     * delete logs the session id and product key.
     */
    suspend fun run() {
        val logSessionEventUseCase = deleter.logSessionEventUseCase

        runCatching {
            val retrofitFactory = deleter.retrofitFactory
            val api = Retrofit.Builder()
                .client(retrofitFactory.httpClient.get())
                .baseUrl(retrofitFactory.apiIdentities.value.baseUrl())
                .build()
                .create(SessionsApi::class.java)

            // The delete uses details.id, and the log line names the same id.
            api.deleteSession(session.id)
        }.onFailure {
            logSessionEventUseCase("error", "Error: $it")
        }.onSuccess {
            logSessionEventUseCase("info", "Deleted session ${session.id} remotely for $productKey")
        }
    }
}
