/*
 * Relays outcomes from the onboarding SDK to every registered listener. An error becomes an
 * unknown-error failure that carries the throwable's message, a user cancel becomes a user-exit
 * failure, and success passes the shared success value. Each override calls the superclass first,
 * then notifies.
 */
package app.config4

import com.telrofen.welcome_sdk.IncodeWelcome
import java.util.concurrent.ConcurrentHashMap

/**
 * A callback listener that can be triggered when given events occur.
 */
object IncodeOnboardingBroadcaster : IncodeWelcome.OnboardingListener() {
    @JvmField
    val listeners: ConcurrentHashMap<Any, (NamedValue) -> Unit> = ConcurrentHashMap()

    @JvmStatic
    fun notifyListeners(result: NamedValue) = listeners.values.forEach { it(result) }

    override fun onError(error: Throwable) {
        super.onError(error)
        notifyListeners(
            FailureResponse(
                ConfigResult.UNKNOWN_ERROR, "Unknown Error - ${error.message}"
            )
        )
    }

    override fun onSuccess() {
        super.onSuccess()
        notifyListeners(SuccessResponse)
    }

    override fun onUserCancelled() {
        super.onUserCancelled()
        notifyListeners(FailureResponse(ConfigResult.USER_EXIT, "User Exit"))
    }
}
