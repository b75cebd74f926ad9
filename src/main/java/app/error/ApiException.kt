/*
 * Throwable that records its stack trace unless stackTraceMode is 0; the message-only constructor
 * uses mode 2.
 */
package app.error

public class ApiException : Throwable {

    internal val stackTraceMode: Int

    public constructor(message: String?, stackTraceSetting: Int) : super(message) {
        stackTraceMode = stackTraceSetting
        // Runs again after assignment, because the superclass constructor's call saw mode 0.
        fillInStackTrace()
    }

    public constructor(message: String) : super(message) {
        stackTraceMode = 2
        fillInStackTrace()
    }

    override fun fillInStackTrace(): Throwable {
        return when (stackTraceMode) {
            0 -> this
            else -> super.fillInStackTrace()
        }
    }
}
