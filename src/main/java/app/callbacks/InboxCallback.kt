package app.callbacks

import app.config4.IncodeOnboardingBroadcaster

/**
 * No-argument callback whose body is selected by [kind] and applied to [target].
 * Kind 24: takes the Incode flow listener registered under the key [target] off
 * [IncodeOnboardingBroadcaster].
 */
class InboxCallback(
    @JvmField val target: Any?,
    @JvmField val kind: Int
) : () -> Any? {

    override fun invoke(): Any? {
        return when (kind) {
            else -> {
                IncodeOnboardingBroadcaster.listeners.remove(target)
                Unit
            }
        }
    }
}
