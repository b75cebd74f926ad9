package account.hub.ui

import app.config4.LambdaAdapter
import hubstate.AccountHubState

/**
 * Links the hub's state to its link handler (PriroVoContent's LaunchedEffect): the handler (case 6)
 * keeps what reports the flow's end for [dependencies].
 */
suspend fun LambdaAdapter.linkEffect(dependencies: AccountHubState) {
    invoke(dependencies)
}
