/*
 * Returns a new FileStorage for the given logger, typed as a byte-array CoreConfigLoader.
 */
package app.telemetry.io

import com.datadog.android.api.InternalLogger

object LogWriterFactory {
    @JvmStatic
    fun getLogWriter(internalLogger: InternalLogger): CoreConfigLoader<ByteArray> =
        FileStorage(internalLogger)
}
