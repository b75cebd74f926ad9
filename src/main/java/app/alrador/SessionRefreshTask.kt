/*
 * Reruns the owner's invoke without reset, only while a session id exists.
 */
package app.alrador

class SessionRefreshTask(private val owner: AlraDorManager) {
    suspend operator fun invoke() {
        if (owner.sessionState.sessionId != null) {
            owner.invoke(reset = false)
        }
    }
}
