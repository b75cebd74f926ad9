package tokens

import accounts.AccountHttpClientProvider
import kotlinx.coroutines.CompletableDeferred

/**
 * The accounts module's web plug-in (SwitchFunction1 kind 7; ServiceModules kind 13 builds it on the
 * token store). The first commit holds none of its actions, so it answers no page action; its id is
 * its class name.
 */
class TokenRefresher(val tokenStore: TokenStore) : AccountHttpClientProvider {
    override val id: String
        get() = javaClass.name

    override val namespace: String
        get() = javaClass.name

    override val handlers: Map<String, (String, CompletableDeferred<String>?) -> Any?> = emptyMap()

    override val urlBlockList: List<String>?
        get() = null
}
