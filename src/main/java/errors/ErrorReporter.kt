package errors

import android.util.Log

/**
 * Reports a failure that the push SDK's device-metadata reader recovers from (AppHelpers
 * .collectDeviceMetadata, when the country cannot be read from the phone): it is written to the
 * Android log under the reporting class's tag, and the caller goes on with its fallback.
 */
object ErrorReporter {

    fun report(e: Throwable, tag: String) {
        Log.e(tag, e.message, e)
    }

    /** Writes the failure of [type] to the Android log under this reporter's name. */
    fun report(type: ErrorType) {
        Log.e("ErrorReporter", type.name)
    }
}
