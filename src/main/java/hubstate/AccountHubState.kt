package hubstate

import app.di8.PriroVoDependencies
import app.flow.FlowSession

/**
 * The account hub's state for one showing of the hub (PriroVoContent remembers it): the
 * dependencies it was built from. It is the flow session that the hub's link handler
 * (LambdaAdapter case 6, through linkEffect) reports back with.
 */
class AccountHubState(val dependencies: PriroVoDependencies) : FlowSession
