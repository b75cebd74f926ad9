/*
 * Builds Koin instances for analytics and feedback types, choosing one by the index given at
 * construction and resolving its dependencies and string properties from the scope on each invoke
 * call. Indices 0 and 1 wrap feedback helpers fetched from the scope, 2 builds Amplitude feature
 * flags backed by an Experiment client, and any other index builds the analytics client.
 */
package app.analytics.di

import com.amplitude.experiment.Experiment as k_2
import com.amplitude.experiment.ExperimentConfig as n_2
import android.app.Application
import android.content.Context
import android.util.Log
import app.analytics.amplitude.AmplitudeAnalyticsClient
import app.analytics.amplitude.AmplitudeFeatureFlags
import feedback.ActivityCallbacks
import feedback.AlchemerInitializer
import feedback.AlchemerWrapper
import feedback.ApptentiveLifecycleObserver
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ServiceDefinitions(private val index: Int) : Function2<Scope, ParametersHolder, Any?> {
  override fun invoke(scope: Scope, holder: ParametersHolder): Any {
    when (index) {
      0 -> {
        return ApptentiveLifecycleObserver(scope.get<Any>(AlchemerInitializer::class, null, null) as AlchemerInitializer)
      }
      1 -> {
        return ActivityCallbacks(scope.get<Any>(AlchemerWrapper::class, null, null) as AlchemerWrapper)
      }
      2 -> {
        val application: Application = scope.androidApplication()
        // The cast throws if the Koin property is absent, since a null value cannot be cast to
        // String.
        val experimentToken = scope.getProperty<Any>("AMPLITUDE_EXPERIMENT_TOKEN") as String
        val amplitudeFeatureFlags = AmplitudeFeatureFlags()
        val config = n_2.builder()
        config.fetchOnStart(true)
        val experimentConfig = config.build()
        // If initialize or fetch throws, the error is only logged and the flags object is still
        // returned; a failing initialize leaves it without a client.
        try {
          val experimentClient = k_2.initialize(
            application,
            experimentToken,
            experimentConfig
          )
          amplitudeFeatureFlags.amplitudeExperimentClient = experimentClient
          experimentClient.fetch(null, null)
        } catch (exception: Exception) {
          Log.e("c", "Amplitude client error", exception)
        }
        return amplitudeFeatureFlags
      }
      else -> {
        val context = scope.get<Any>(Context::class, null, null) as android.content.Context
        val amplitudeApiToken = scope.getProperty<Any>("AMPLITUDE_TOKEN") as String
        val product = scope.getProperty<Any>("PRODUCT") as String
        return AmplitudeAnalyticsClient(context, amplitudeApiToken, product)
      }
    }
  }
}
