/*
 * Runs a WalletInitializationStep built from config through ViewBindings.runLogged, under the name
 * "WalletInitialization" with the given owner, source and screen name, and returns its result.
 */
package app.coroutines

import app.account2.DeepLinkInitAction
import app.account2.ResourceMessageLambda
import app.compose.util.ViewBindings

internal class WalletInitializationAction (
    private val owner: WalletEventLogger,
    private val source: ResourceMessageLambda,
    private val screenName: String,
    private val config: DeepLinkInitAction,
) {
    suspend operator fun invoke(): Any? {
        return ViewBindings.runLogged (
            owner,
            "WalletInitialization",
            null,
            source,
            screenName,
            null,
            WalletInitializationStep ( config ),
        )
    }
}
