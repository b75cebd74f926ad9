package handlers

import app.account.AccountCoordinator

/** The router handler AccountCoordinator.registerBridgeCallback registers: hands the route's argument on to [function]. */
class BridgeHandler(
    private val coordinator: AccountCoordinator,
    private val function: Function1<Any?, Any?>?,
) : (Any?) -> Any? {
    override fun invoke(argument: Any?): Any? = function?.invoke(argument)
}
