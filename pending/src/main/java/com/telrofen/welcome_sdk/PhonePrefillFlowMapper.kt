/*
 * Wraps IncodeWelcome's phone-prefill step as a function from ServerConfiguration to Source, so it
 * can be passed where a mapping function is expected; invoke delegates through
 * fetchPhoneIfPrefilled.
 */
package com.telrofen.welcome_sdk

import com.telrofen.welcome_sdk.data.remote.beans.ServerConfiguration
import reactive.Source

/**
 * Maps server configuration to the phone prefill request.
 */
internal class PhonePrefillFlowMapper(
    private val welcome: IncodeWelcome,
) : (ServerConfiguration) -> Source {

    override fun invoke(serverConfiguration: ServerConfiguration): Source {
        return fetchPhoneIfPrefilled(serverConfiguration)
    }

    fun fetchPhoneIfPrefilled(serverConfiguration: ServerConfiguration): Source {
        // The Source comes straight from the welcome instance, and this class adds no logic of its
        // own.
        return welcome.fetchPhoneIfPrefillEnabled(serverConfiguration)
    }
}
