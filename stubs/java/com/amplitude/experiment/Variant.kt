package com.amplitude.experiment

/**
 * Stand-in for Amplitude's experiment SDK (com.amplitude:experiment-android-client, not served by
 * any registry here): one flag's variant. Only the members the project reads.
 */
data class Variant(
    @JvmField val value: String? = null,
    @JvmField val payload: Any? = null,
    @JvmField val expKey: String? = null,
    @JvmField val key: String? = null,
    @JvmField val metadata: Map<String, Any>? = null,
)
