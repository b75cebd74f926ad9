package com.amplitude.experiment

/**
 * Stand-in for Amplitude's experiment SDK (com.amplitude:experiment-android-client, not served by
 * any registry here): the client's configuration, made with [builder]. Only the members the
 * project calls.
 */
class ExperimentConfig private constructor(val fetchOnStart: Boolean) {
    /** The default configuration, as builder().build() gives. */
    constructor() : this(false)

    class Builder {
        private var fetchOnStart: Boolean = false

        /** Whether the client fetches the user's variants when it is started. */
        fun fetchOnStart(fetchOnStart: Boolean): Builder = apply { this.fetchOnStart = fetchOnStart }

        fun build(): ExperimentConfig = ExperimentConfig(fetchOnStart)
    }

    companion object {
        @JvmStatic
        fun builder(): Builder = Builder()
    }
}
