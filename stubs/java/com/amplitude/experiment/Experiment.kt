package com.amplitude.experiment

import android.app.Application
import java.util.concurrent.CompletableFuture
import java.util.concurrent.Future

/**
 * Stand-in for Amplitude's experiment SDK (com.amplitude:experiment-android-client, not served by
 * any registry here): makes the experiment client. The stand-in client reaches no server: a fetch
 * completes at once and fetches nothing, so it holds no variants.
 */
object Experiment {
    @JvmStatic
    fun initialize(application: Application, apiKey: String, config: ExperimentConfig): ExperimentClient =
        StandInExperimentClient()

    private class StandInExperimentClient : ExperimentClient {
        override fun fetch(user: ExperimentUser?, options: FetchOptions?): Future<ExperimentClient> =
            CompletableFuture.completedFuture(this)

        override fun variant(key: String): Variant = Variant()

        override fun all(): Map<String, Variant> = emptyMap()
    }
}
