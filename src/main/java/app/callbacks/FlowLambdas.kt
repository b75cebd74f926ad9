package app.callbacks

import app.domain.AppDomain
import app.flow.FlowSession

/**
 * The handler kept for a running flow until it reports back: [kind] selects the handler, and it
 * holds the flow's [session] and the product ([domain]) that the flow was started for.
 */
class FlowLambdas(
    val kind: Int,
    val session: FlowSession,
    val domain: AppDomain,
)
