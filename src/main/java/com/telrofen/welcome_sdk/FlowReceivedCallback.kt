package com.telrofen.welcome_sdk

import com.telrofen.welcome_sdk.data.remote.beans.Flow

/**
 * Forwards the fetched flow to the listener's onFlowFetched callback.
 */
internal class FlowReceivedCallback(
    private val listener: IncodeWelcome.FetchFlowListener?,
) : (Flow) -> Unit {

    override fun invoke(flow: Flow) {
        onFlowReceived(flow)
    }

    fun onFlowReceived(flow: Flow) {
        // With a null listener the fetched flow is dropped without notice.
        listener?.onFlowFetched(flow)
    }
}
