/*
 * Used as a callable where kind 0 returns the stored rate and kind 1 returns the below-0 warning
 * text.
 */
package app.analytics.sampling

public class SampleRateMessage(public val sampleRate: Float, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> sampleRate
        1 -> "Sample rate value provided $sampleRate is below 0, setting it to 0."
        else -> "Sample rate value provided $sampleRate is above 100, setting it to 100."
    }
}
