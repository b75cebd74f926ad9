/*
 * Runs a suspending block and logs any Exception under the AccountWrapper tag, then rethrows it
 * unchanged so the caller still sees the failure.
 */
package app.accountwrapper

import android.util.Log

class ErrorLoggingBlock(private val block: suspend () -> Unit) {
    suspend operator fun invoke() {
        try {
            block()
        } catch (throwable: Exception) {
            Log.e("AccountWrapper", "Account client error", throwable)
            throw throwable
        }
    }
}
