package com.amplitude.experiment

import java.util.concurrent.Future

/**
 * Stand-in for Amplitude's experiment SDK (com.amplitude:experiment-android-client, not served by
 * any registry here): the client that fetches flag variants for a user and reads them back. Only
 * the members the project calls.
 */
interface ExperimentClient {
    /** Fetches the variants for [user] (the current user when null), limited to [options]' flag keys. */
    fun fetch(user: ExperimentUser? = null, options: FetchOptions? = null): Future<ExperimentClient>

    /** The variant last fetched for [key]; an empty variant when none was fetched. */
    fun variant(key: String): Variant

    /** Every variant last fetched, by flag key. */
    fun all(): Map<String, Variant>
}
