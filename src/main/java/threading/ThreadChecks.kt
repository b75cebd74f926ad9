package threading

import android.os.Looper

/** Thread checks: verify() fails when it is not called on the main thread. */
object ThreadChecks {
    @JvmStatic
    fun verify() {
        check(Looper.getMainLooper().thread === Thread.currentThread()) { "Not in application's main thread" }
    }
}
