package app.analytics.di

import B4.k_2
import B4.n_2
import android.app.Application
import android.content.Context
import android.util.Log
import app.analytics.amplitude.AmplitudeAnalyticsClient
import app.analytics.amplitude.AmplitudeFeatureFlags
import feedback.ActivityCallbacks
import feedback.AlchemerInitializer
import feedback.AlchemerWrapper
import feedback.ApptentiveLifecycleObserver
import app.core2.j
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The index picks the definition this factory builds: 0 and 1 build the Alchemer lifecycle hooks,
 * 2 the feature flags, and any other value the analytics client.
 */
class ServiceDefinitions(private val index: Int) : Function2<Scope, ParametersHolder, Any?> {
  override fun invoke(scope: Scope, holder: ParametersHolder): Any {
    when (index) {
      0 -> {
        return ApptentiveLifecycleObserver(scope.a(null, AlchemerInitializer::class, null) as AlchemerInitializer)
      }
      1 -> {
        return ActivityCallbacks(scope.a(null, AlchemerWrapper::class, null) as AlchemerWrapper)
      }
      2 -> {
        val application: Application = j.e(scope)
        val experimentToken = scope.c("AMPLITUDE_EXPERIMENT_TOKEN") as String
        val amplitudeFeatureFlags = AmplitudeFeatureFlags()
        val config = n_2.a()
        config.m = true
        val experimentConfig = config.a()
        // A failure while creating or starting the experiment client is only logged, so the flags
        // object is still returned; if creation fails, no client is set on it.
        try {
          val experimentClient = k_2.a(
            application,
            experimentToken,
            experimentConfig
          )
          amplitudeFeatureFlags.experimentClient = experimentClient
          experimentClient.f(null, null)
        } catch (exception: Exception) {
          Log.e("c", "Amplitude client error", exception)
        }
        return amplitudeFeatureFlags
      }
      else -> {
        val context = scope.a(null, Context::class, null) as android.content.Context
        val amplitudeApiToken = scope.c("AMPLITUDE_TOKEN") as String
        val product = scope.c("PRODUCT") as String
        return AmplitudeAnalyticsClient(context, amplitudeApiToken, product)
      }
    }
  }
}
