package tokens

import accounts.AccountCorePlugin

/**
 * The accounts module's core web view plug-in (SwitchFunction1 kind 7; ServiceModules kind 14
 * builds it on the token store). The first commit holds none of its capabilities, so it keeps the
 * plug-in defaults; its id is its class name.
 */
class TokenValidator(val tokenStore: TokenStore) : AccountCorePlugin {
    override val id: String
        get() = javaClass.name
}
