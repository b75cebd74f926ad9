/*
 * Decides whether one event is sampled at a percentage rate that is fixed at construction. The
 * rate is clamped to 0..100 on every call, with a user-facing warning when it is out of range. The
 * rates 0 and 100 are answered directly, and any other rate uses a SecureRandom draw.
 */
package app.analytics.sampling

import com.datadog.android.api.InternalLogger.Level as LogLevel2
import com.datadog.android.api.InternalLogger.Target as LogSource
import com.datadog.android.api.InternalLogger as LogTag

public class SampleRateGate(sampleRate: Float) {
    private val sampleRateProvider = SampleRateMessage(sampleRate, 0)
    /**
     * The SecureRandom is created only on the first random draw, so the rates 0 and 100 never
     * create one.
     */
    private val secureRandomLazy = lazy(SecureRandomProvider)

    public fun shouldSample(): Boolean {
        var sampleRate = sampleRateProvider.sampleRate

        when {
            sampleRate < 0f -> {
                LogTag.UNBOUND.log(
                    level = LogLevel2.WARN,
                    target = LogSource.USER,
                    messageBuilder = { SampleRateMessage(sampleRate, 1)() as String }
                )
                sampleRate = 0f
            }
            sampleRate > 100f -> {
                LogTag.UNBOUND.log(
                    level = LogLevel2.WARN,
                    target = LogSource.USER,
                    messageBuilder = { SampleRateMessage(sampleRate, 2)() as String }
                )
                sampleRate = 100f
            }
        }

        // nextFloat returns a value in [0,1), so the draw lies in [0,100); for example, a rate of
        // 25 passes when the draw is at most 25, which is about a quarter of calls.
        return when (sampleRate) {
            0.0f -> false
            100f -> true
            else -> secureRandomLazy.value.nextFloat() * 100 <= sampleRate
        }
    }

    private companion object
}
