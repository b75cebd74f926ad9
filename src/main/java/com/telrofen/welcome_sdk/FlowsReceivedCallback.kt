/*
 * Acts as a success callback that passes only the flows of a FlowsResponse to an optional listener
 * through onFlowsReceived.
 */
package com.telrofen.welcome_sdk

import com.telrofen.welcome_sdk.data.remote.beans.FlowsResponse

/**
 * Forwards fetched flows to the listener's onFlowsFetched callback.
 */
internal class FlowsReceivedCallback(
    private val listener: IncodeWelcome.FetchFlowsListener?,
) : (FlowsResponse) -> Unit {

    override fun invoke(response: FlowsResponse) {
        onFlowsReceived(response)
    }

    fun onFlowsReceived(response: FlowsResponse) {
        // When listener is null, nothing happens.
        listener?.onFlowsFetched(response.flows)
    }
}
