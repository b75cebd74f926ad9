/*
 * Acts as a success callback that takes a FlowIndexesResponse and hands only its flowIndexes to an
 * optional listener, through invoke and then onFlowIndexesReceived.
 */
package com.telrofen.welcome_sdk

import com.telrofen.welcome_sdk.data.remote.beans.FlowIndexesResponse

/**
 * Forwards fetched flow indexes to the listener's onFlowIndexesFetched callback.
 */
internal class FlowIndexesCallback(
    private val listener: IncodeWelcome.FetchFlowIndexesListener?,
) : (FlowIndexesResponse) -> Unit {

    override fun invoke(response: FlowIndexesResponse) {
        onFlowIndexesReceived(response)
    }

    fun onFlowIndexesReceived(response: FlowIndexesResponse) {
        // When listener is null, the response is dropped.
        listener?.onFlowIndexesFetched(response.flowIndexes)
    }
}
