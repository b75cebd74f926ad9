/*
 * Reads and writes whole files as byte arrays for a CoreConfigLoader. I/O and security failures
 * are not thrown: they are logged to the internal logger, with maintainer and telemetry targets,
 * and returned as an empty array or false. Writes hold an exclusive channel lock on the file while
 * the bytes are written.
 */
package app.telemetry.io

import com.datadog.android.api.InternalLogger
import com.datadog.android.api.InternalLogger.Level as LogLevel2
import com.datadog.android.api.InternalLogger.Target as LogSource
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

internal class FileStorage(
    private val internalLogger: InternalLogger,
) : CoreConfigLoader<ByteArray> {
    companion object {
        /**
         * This one empty array is returned for every read failure, so by its result alone a caller
         * cannot tell a missing, unreadable or empty file apart.
         */
        private val EMPTY_BYTES = ByteArray(0)

        // region Locked writes

        @Throws(IOException::class)
        private fun writeBytes(
            file: File,
            append: Boolean,
            bytes: ByteArray,
        ) {
            // Opening with append false truncates the file at once, before the lock below is
            // acquired.
            val fileOutputStream = FileOutputStream(file, append)
            fileOutputStream.use { outputStream ->
                // the file stays locked for the whole write
                val lock = outputStream.channel.lock()
                // Releasing in finally frees the lock even when the write throws; use then closes
                // the stream and its channel.
                try {
                    outputStream.write(bytes)
                } finally {
                    lock.release()
                }
            }
        }

        // endregion

    }

    // region CoreConfigLoader

    override fun readFile(file: File): ByteArray {
        return try {
            // A missing file is logged and read as empty rather than raising an error.
            if (!file.exists()) {
                internalLogger.log(
                    LogLevel2.ERROR,
                    listOf(LogSource.MAINTAINER, LogSource.TELEMETRY),
                    { "failed to read file: file not found ${file.path}" },
                )
                EMPTY_BYTES
            } else if (file.isDirectory) {
                internalLogger.log(
                    LogLevel2.ERROR,
                    listOf(LogSource.MAINTAINER, LogSource.TELEMETRY),
                    { "failed to read file: file is a directory ${file.path}" },
                )
                EMPTY_BYTES
            } else {
                // The whole file is loaded into memory in one call.
                file.readBytes()
            }
        } catch (e: IOException) {
            // Only IOException and SecurityException are caught; any other exception reaches the
            // caller.
            internalLogger.log(
                LogLevel2.ERROR,
                listOf(LogSource.MAINTAINER, LogSource.TELEMETRY),
                { "failed to read file: I/O error ${file.path}" },
                e,
            )
            EMPTY_BYTES
        } catch (e: SecurityException) {
            internalLogger.log(
                LogLevel2.ERROR,
                listOf(LogSource.MAINTAINER, LogSource.TELEMETRY),
                { "failed to read file: security error ${file.path}" },
                e,
            )
            EMPTY_BYTES
        }
    }

    /**
     * Returns true only when the locked write finished without an exception.
     */
    override fun writeFile(
        file: File,
        data: ByteArray,
        append: Boolean
    ): Boolean {
        try {
            writeBytes(file, append, data)
            return true
        } catch (e: IOException) {
            internalLogger.log(
                LogLevel2.ERROR,
                listOf(LogSource.MAINTAINER, LogSource.TELEMETRY),
                { "failed to write file: I/O error ${file.path}" },
                e,
            )
        } catch (e: SecurityException) {
            internalLogger.log(
                LogLevel2.ERROR,
                listOf(LogSource.MAINTAINER, LogSource.TELEMETRY),
                { "failed to write file: security error ${file.path}" },
                e,
            )
        }
        // Reached only after one of the failures above has been logged.
        return false
    }

    // endregion
}
