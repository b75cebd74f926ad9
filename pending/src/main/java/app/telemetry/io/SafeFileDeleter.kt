/*
 * Deletes a file or a whole directory tree and turns the two expected exception types into logged
 * errors, so callers get a plain Boolean instead of an exception.
 */
package app.telemetry.io

import diagnostics.InternalLogger
import diagnostics.LogLevel2
import diagnostics.LogSource
import logutil.InternalLogging
import java.io.File
import java.io.FileNotFoundException

class SafeFileDeleter(
    val internalLogger: InternalLogger,
) {
    /**
     * A false returned by deleteRecursively is passed straight back and is not logged.
     */
    fun tryDelete(target: File): Boolean {
        try {
            return target.deleteRecursively()
        } catch (e: FileNotFoundException) {
            InternalLogging.setMaxHeight(
                internalLogger,
                LogLevel2.ERROR,
                listOf(LogSource.MAINTAINER, LogSource.TELEMETRY),
                FileErrorMessage(target, 2),
                e,
                48,
            )
        } catch (e: SecurityException) {
            InternalLogging.setMaxHeight(
                internalLogger,
                LogLevel2.ERROR,
                listOf(LogSource.MAINTAINER, LogSource.TELEMETRY),
                FileErrorMessage(target, 3),
                e,
                48,
            )
        }
        // Reached only after one of the two caught exceptions has been logged; any other exception
        // type propagates to the caller.
        return false
    }

    companion object
}
