package app.deeplink

import result.ItemRowComposable

/**
 * The AppsFlyer deep-link result while the lookup is still running; [initial] is its one value,
 * the state the splash screen starts with.
 */
class CallbackRequest private constructor() : ItemRowComposable() {

    override fun toString(): String = "Loading"

    companion object {
        val initial: CallbackRequest = CallbackRequest()
    }
}
