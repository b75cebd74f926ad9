package d5

import account.hub.ui.CoreController
import deeplink.GetAppDomainFromDeepLinkUseCase

/**
 * The account hub controller's small lambdas (account.hub.ui.CoreController), chosen by [index]:
 * - 14: the first value of the hub's callback holder, which the custom toolbar view's click runs
 *   (D5.ActionHandler) until the hub view puts its own callback there: it does nothing.
 * - 13: the initializer of CoreController.lazyInstance: the hub's one controller.
 */
class LambdaGroup(private val index: Int) : () -> Any? {

    override fun invoke(): Any? {
        when (index) {
            13 -> return CoreController(GetAppDomainFromDeepLinkUseCase())
            14 -> return Unit
            else -> throw IllegalArgumentException("No lambda $index")
        }
    }
}
