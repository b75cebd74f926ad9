package app.runtime

import android.content.Context
import java.lang.ref.WeakReference

/** The app's runtime state: the current context, held weakly (null once it is gone). */
class RuntimeState {
    @JvmField
    var contextRef: WeakReference<Context?> = WeakReference(null)

    companion object {
        @JvmField
        val instance = RuntimeState()
    }
}
