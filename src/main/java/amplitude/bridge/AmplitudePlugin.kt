/*
 * Registers the Amplitude bridge under a single id and namespace and maps each web action name to
 * an AmplitudeHandler whose integer key picks its branch. It blocks no URLs and forwards
 * blocked-URL tokens to WSLibMobileClientImplModuleKt.onToken.
 */
package amplitude.bridge

import app.analytics.amplitude.AnalyticsClient as ConfigStore
import com.google.gson.Gson
import kotlinx.coroutines.CompletableDeferred
import Af.GeometryUtils as WSLibMobileClientImplModuleKt
import webbridge.HttpClientProvider

class AmplitudePlugin(
   val amplitude: ConfigStore, val gson: Gson) : HttpClientProvider {
   override val urlBlockList: List<String>?
      get() = null

   override val id: String
      get() = "cylanix/fnv-container/amplitude"

   override val namespace: String
      get() = "cylanix/fnv-container/amplitude"

   override fun onUrlBlocked(token: String) {
      WSLibMobileClientImplModuleKt.onToken(token)
   }

   /**
    * These keys must match the when branches in AmplitudeHandler; 5 has no branch of its own and
    * falls into the else.
    */
   override val handlers: Map<String, (String, CompletableDeferred<String>?) -> Any?> = mapOf(
      "setUserId" to AmplitudeHandler(this, 0),
      "identify" to AmplitudeHandler(this, 1),
      "track" to AmplitudeHandler(this, 2),
      "trackRevenue" to AmplitudeHandler(this, 3),
      "reset" to AmplitudeHandler(this, 4),
      "getAmplitudeInfo" to AmplitudeHandler(this, 5)
   )

   companion object
}
