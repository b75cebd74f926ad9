package com.amplitude.experiment

/**
 * Stand-in for Amplitude's experiment SDK (com.amplitude:experiment-android-client, not served by
 * any registry here): limits a fetch to the given flag keys (all flags when null).
 */
class FetchOptions(@JvmField val flagKeys: List<String>? = null)
