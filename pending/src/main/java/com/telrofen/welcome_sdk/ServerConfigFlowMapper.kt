package com.telrofen.welcome_sdk

import com.telrofen.welcome_sdk.data.remote.beans.ServerConfiguration

internal class ServerConfigFlowMapper(private val welcome: IncodeWelcome) :
    (ServerConfiguration) -> He.F_2 {

    /**
     * Module configuration is parsed first; the result comes only from the phone step.
     */
    override fun invoke(serverConfig: ServerConfiguration): He.F_2 {
        welcome.parseServerSideModuleConfiguration(serverConfig)
        return welcome.fetchPhoneIfPrefillEnabled(serverConfig)
    }
}
