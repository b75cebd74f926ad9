/*
 * Maps a server configuration to the next step. It first lets the welcome parse its module
 * settings and then returns the single from fetchPhoneIfPrefillEnabled.
 */
package com.telrofen.welcome_sdk

import com.telrofen.welcome_sdk.data.remote.beans.ServerConfiguration
import io.reactivex.rxjava3.core.SingleSource

internal class ServerConfigFlowMapper(private val welcome: IncodeWelcome) :
    (ServerConfiguration) -> SingleSource<*> {

    override fun invoke(serverConfig: ServerConfiguration): SingleSource<*> {
        welcome.parseServerSideModuleConfiguration(serverConfig)
        return welcome.fetchPhoneIfPrefillEnabled(serverConfig)
    }
}
