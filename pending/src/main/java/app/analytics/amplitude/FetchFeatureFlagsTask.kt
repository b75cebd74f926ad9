package app.analytics.amplitude

import B4.h_2
import B4.v_2
import android.util.Log

/**
 * Fetches the given feature flags from the experiment client and blocks until the request completes.
 */
class FetchFeatureFlagsTask(
    private val flagNames: List<String>?,
    private val wrapper: AmplitudeFeatureFlags
) {
    /**
     * Blocks the calling thread until the fetch completes; any exception is logged instead of
     * rethrown.
     */
    fun run(): Any? = try {
        val client = wrapper.amplitudeExperimentClient
        (client as h_2).f(null, flagNames?.let(::v_2)).get()
    } catch (e: Exception) {
        Log.e("c", "Error fetching feature flags", e)
    }
}
