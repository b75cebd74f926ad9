package app.device

import com.amplitude.experiment.ExperimentConfig

/** Gives the experiment client's configuration. */
interface ExperimentProvider {
    fun createConfig(): ExperimentConfig
}
