package tokens

/**
 * The token store: the accounts module's two web plug-ins are built on it (ServiceModules kinds
 * 13 and 14); callers use no members of it.
 */
interface TokenStore
