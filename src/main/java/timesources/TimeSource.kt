package timesources

/** The monitoring SDK's clocks: the device's time and the server's (both in milliseconds). */
interface TimeSource {
    fun deviceTimeMs(): Long
    fun serverTimeMs(): Long
}
