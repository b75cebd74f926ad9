/*
 * Stores a delivered server configuration on IncodeWelcome.
 */
package com.telrofen.welcome_sdk

import kotlin.Unit

internal class ServerConfigHandler(
    private val welcome: IncodeWelcome
) : Function1<com.telrofen.welcome_sdk.data.remote.beans.ServerConfiguration?, Unit> {
    override fun invoke(config: com.telrofen.welcome_sdk.data.remote.beans.ServerConfiguration?) = applyServerConfiguration(config)

    fun applyServerConfiguration(config: com.telrofen.welcome_sdk.data.remote.beans.ServerConfiguration?) {
        // The !! turns a null configuration into a NullPointerException, so setServerConfiguration
        // never receives null.
        welcome.setServerConfiguration(config!!)
    }
}
