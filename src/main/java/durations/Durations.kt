package durations

/** Conversions of time spans given in seconds. */
object Durations {
    /** 1.5 seconds give 1500 milliseconds. */
    fun secondsToMillis(seconds: Double): Long = Math.round(seconds * 1000)
}
