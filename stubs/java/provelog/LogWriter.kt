package provelog

/**
 * Stand-in for the Prove SDK's log writer (the vendor's SDK is not served by any registry): the
 * two calls that app.di10.SdkHelper makes and hands on to the writer in use.
 */
interface LogWriter {
    fun logMessage2(level: Int, message: String)

    fun logError(exception: Exception, message: String)
}
