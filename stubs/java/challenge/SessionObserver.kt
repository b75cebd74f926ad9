package challenge

import androidx.lifecycle.DefaultLifecycleObserver

/**
 * Stand-in for the bot-protection SDK's observer of the app's lifecycle (the vendor's SDK is not
 * served by any registry), with the members that the app's copies of the SDK's steps call: it is
 * added to the process lifecycle, and [refresh] reloads the challenge that the SDK shows. The
 * stand-in SDK shows no challenge (no protection server can be had), so there is nothing to reload.
 */
class SessionObserver : DefaultLifecycleObserver {
    fun refresh() {
    }

    companion object {
        /** The SDK's one observer. */
        @JvmStatic
        val current: SessionObserver = SessionObserver()
    }
}
