package app.analytics.amplitude

import com.amplitude.experiment.FetchOptions as v_2
import android.util.Log
import kotlinx.coroutines.CoroutineScope

/**
 * Fetches the given feature flags from the experiment client and blocks until the request completes.
 */
class FetchFeatureFlagsTask(
    private val flagNames: List<String>?,
    private val wrapper: AmplitudeFeatureFlags
) : suspend (CoroutineScope) -> Any? {
    /**
     * The body that withContext runs: the blocking fetch below.
     */
    override suspend fun invoke(scope: CoroutineScope): Any? = run()

    /**
     * Blocks the calling thread until the fetch completes; any exception is logged instead of
     * rethrown.
     */
    fun run(): Any? = try {
        val client = wrapper.amplitudeExperimentClient
        client.fetch(null, flagNames?.let(::v_2)).get()
    } catch (e: Exception) {
        Log.e("c", "Error fetching feature flags", e)
    }
}
