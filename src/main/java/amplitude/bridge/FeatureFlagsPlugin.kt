/*
 * Registers the feature flag bridge under a single id and namespace and maps three web action
 * names to FeatureFlagHandler keys 0 to 2. It supplies the Gson, coroutine scope and getHandler
 * those handlers read. No URLs are blocked, and blocked-URL tokens go to
 * WSLibMobileClientImplModuleKt.onToken.
 */
package amplitude.bridge

import app.analytics.amplitude.FeatureFlagProvider as AppPreferences
import com.google.gson.Gson
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import Af.GeometryUtils as WSLibMobileClientImplModuleKt
import app.core.AppLogger
import webbridge.HttpClientProvider

class FeatureFlagsPlugin(
   val amplitudeExperimentWrapper: AppPreferences,
   val gson: Gson,
   val coroutineScope: CoroutineScope,
   val getHandler: AppLogger
) : HttpClientProvider {
   override val urlBlockList: List<String>?
      get() = null

   override val id: String
      get() = "cylanix/fnv-container/feature-flags"

   override val namespace: String
      get() = "cylanix/fnv-container/feature-flags"

   override fun onUrlBlocked(token: String) {
      WSLibMobileClientImplModuleKt.onToken(token)
   }

   /**
    * The keys must match FeatureFlagHandler; 2 reaches its else branch, which launches fetchFlags.
    */
   override val handlers: Map<String, (String, CompletableDeferred<String>?) -> Any?> = mapOf(
      "getFeatureFlag" to FeatureFlagHandler(this, 0),
      "getFeatureFlags" to FeatureFlagHandler(this, 1),
      "fetch" to FeatureFlagHandler(this, 2)
   )

   companion object
}
