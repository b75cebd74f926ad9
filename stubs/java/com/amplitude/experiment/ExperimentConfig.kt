package com.amplitude.experiment

/**
 * Stand-in for Amplitude's experiment SDK (com.amplitude:experiment-android-client, not served by
 * any registry here): the client's configuration, made with [builder]. Only the members the
 * project calls.
 */
class ExperimentConfig private constructor() {
    class Builder {
        fun build(): ExperimentConfig = ExperimentConfig()
    }

    companion object {
        @JvmStatic
        fun builder(): Builder = Builder()
    }
}
