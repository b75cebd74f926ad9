/*
 * Listens for session updates and launches a DeleteSessionJob on its own scope for each non-null
 * session. The job reads the retrofit factory and logger exposed as public fields here.
 */
package account.login

import app.auth4.RefreshableSession
import app.network2.HttpClientHolder
import app.session.SessionUpdateListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class RemoteSessionDeleter(
    val retrofitFactory: HttpClientHolder,
    private val coroutineScope: CoroutineScope,
    val logSessionEventUseCase: SessionLogger
) : SessionUpdateListener {

    override fun onSessionUpdate(session: RefreshableSession?, productKey: String) {
        // A null session leaves nothing to delete, so no job starts.
        session ?: return

        val job = DeleteSessionJob(this, session, productKey)

        coroutineScope.launch { job.run() }
    }
}
