/*
 * Acts as a zero-argument function over a CoreController whose behaviour depends on a case number:
 * it can return the hub's pending job, build a modal factory, resolve a router, register the
 * account/hub deep link handler, or report user interaction to the account service.
 */
package account.hub.ui

import account.IAccount as AccountApi
import prirovo.PriroVoModalFactory
import app.config4.LambdaAdapter
import ioc.ServiceRegistry
import app.router.Router as CoreDeepLinks
import app.domain.AppDomain as AppDomain2
import app.ui2.IndexedConsumer as MultiLambda

// caseIndex selects which of the hub's lambda bodies runs
class PriroVoLambda(
    private val hub: CoreController,
    private val caseIndex: Int,
) : () -> Any? {

    /**
     * Picks case 4, which falls to the else branch.
     */
    constructor(hub: CoreController, appDomain: AppDomain2?) : this(hub, 4)

    override fun invoke(): Any? {
        when (this@PriroVoLambda.caseIndex) {
            0 -> return this@PriroVoLambda.hub.pendingJob
            1 -> {
                val hub = this@PriroVoLambda.hub
                val presenter = hub.priroVoModalPresenter
                // Passes a case-0 lambda, so the factory gets hub.pendingJob from a call rather
                // than a value fixed now.
                return PriroVoModalFactory(presenter, PriroVoLambda(hub, 0))
            }
            2 -> {
                val resolved = (this@PriroVoLambda.hub.coreIoC as ServiceRegistry)
                    .resolve(CoreDeepLinks::class.java)
                // Throws IllegalArgumentException when the registry has no Router.
                return resolved ?: throw IllegalArgumentException(
                    "Please ensure that IBeltaNix is registered on CoreIoC"
                )
            }
            3 -> {
                val hub = this@PriroVoLambda.hub
                val worker = hub.beltaNix
                val lambda0: MultiLambda = MultiLambda(hub, 16)
                val wrapper0: LambdaAdapter = LambdaAdapter(4, hub, lambda0)
                val deepLinks = worker
                deepLinks.registerHandler("account/hub", wrapper0)
                return Unit
            }
            else -> {
                // Reached for case 4 and any other unmatched index; throws
                // IllegalArgumentException when IAccount is not registered.
                val resolved = (this@PriroVoLambda.hub.coreIoC as ServiceRegistry)
                    .resolve(AccountApi::class.java)
                val acc = resolved ?: throw IllegalArgumentException(
                    "Please ensure that IAccount is registered on CoreIoC"
                )
                acc.onUserInteraction()
                return Unit
            }
        }
    }
}
