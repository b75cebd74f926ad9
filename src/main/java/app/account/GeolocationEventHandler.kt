package app.account

import app.account.destination.LoginDestination
import app.functions.FiveArgFunction
import app.modal2.ModalViewModel2

/**
 * A message handler of the account's modal web views (topic, method, parameters, modal, context).
 * Built with a kind (AccountNavigationAction: 2 for the link-account page, 0 for the
 * password-reset page), it is the page's flow-complete handler: the flow is done, so the modal
 * closes (its end callback then logs the end). Built with the coordinator (the password-reset
 * page's callback), the reset is done and the modal closes into the login flow.
 */
class GeolocationEventHandler private constructor(
    private val kind: Int,
    private val coordinator: AccountCoordinator?,
) : FiveArgFunction {
    constructor(kind: Int) : this(kind, null)

    constructor(coordinator: AccountCoordinator) : this(-1, coordinator)

    override fun invoke(topic: Any?, method: Any?, parameters: Any?, modal: Any?, context: Any?): Any? {
        (modal as ModalViewModel2?)?.dismiss()
        coordinator?.startAuthFlow(LoginDestination, null)
        return Unit
    }
}
