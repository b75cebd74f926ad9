package app.theme

import app.accountwrapper.GetUserBlock
import com.cylanix.unifiedmodules.account.User
import kotlinx.coroutines.coroutineScope

/**
 * Runs the account wrapper's user fetch [block] in a scope of its own and gives back its user:
 * null when the wrapper is not initialized or the fetch failed.
 */
suspend fun withScope(block: GetUserBlock): User? = coroutineScope { block() }
