package app.telemetry.io

import diagnostics.InternalLogger

object LogWriterFactory {
    /**
     * Returns a new FileStorage on every call, exposed only as CoreConfigLoader.
     */
    @JvmStatic
    fun getLogWriter(internalLogger: InternalLogger): CoreConfigLoader =
        FileStorage(internalLogger)
}
