/*
 * Maps a RemoteBean's features by name to value and passes that map to the welcome object's
 * setFeatureConfig.
 */
package com.telrofen.welcome_sdk

import com.telrofen.welcome_sdk.data.remote.beans.RemoteBean

internal class FeatureConfigMapper(private val welcome: IncodeWelcome) : (RemoteBean) -> Unit {

    override fun invoke(response: RemoteBean) = storeFeatureConfig(response)

    /**
     * If two features share a name, associate keeps the later value.
     */
    private fun storeFeatureConfig(response: RemoteBean) =
            response.features.associate { it.name to it.value }.let(welcome::setFeatureConfig)
}
