package prirovo

import app.account.AccountHints
import app.account.AccountSettings
import account.IAccount
import app.domain.AppDomain
import app.domain.CasinoDomain
import app.domain.DfsAppDomain
import app.domain.ICoreConfig
import app.domain.RacingAppDomain
import app.domain.SportsbookDomain
import ioc.CoreIoC
import kotlinx.coroutines.Deferred

/**
 * Resolves the current account settings for a given product context domain.
 *
 * The [accountContextDomain] controls which domain key within [AccountSettings.flags] is
 * inspected.  When absent, the app domain set on the core config is used.  The key is derived
 * from the [AppDomain] type:
 * - [SportsbookDomain] → `"sb"`
 * - [CasinoDomain]     → `"casino"`
 * - [RacingAppDomain]  → `"racing"`
 * - [DfsAppDomain]     → `"dfs"`
 * - any other domain   → no key
 */
class GetUserUseCase(
    private val coreIoC: CoreIoC,
    private val accountContextDomain: AppDomain? = null
) {
    private var account: Deferred<AccountSettings?>? = null

    /**
     * An explicit domain wins. Otherwise the config's app domain is used, and this throws when no
     * config is buffered.
     */
    fun getCurrentContext(): AppDomain {
        return accountContextDomain ?: coreIoC
            .get<ICoreConfig>()
            ?.firstBufferedValue()
            ?.appDomain
            ?: throw IllegalArgumentException("Please ensure that Config is set on CoreConfig")
    }

    /**
     * Returns the cached account request while it is active or completed successfully, otherwise starts a new one.
     */
    fun getAccountDeferred(): Deferred<AccountSettings?> {
        account.let {
            // An active request or one that completed successfully is reused. A missing, unstarted,
            // failed or cancelled one is replaced.
            if (it != null && (it.isActive || (it.isCompleted && !it.isCancelled))) return it
        }
        val iAccount = coreIoC.get<IAccount>()
            ?: throw IllegalArgumentException("Please ensure that IAccount is registered on CoreIoC")
        return iAccount.requestProveHint(AccountHints, getCurrentContext()).also {
            account = it
        }
    }

    /**
     * Returns the flag stored under the current domain's key in the account settings,
     * or false when there are no settings, no flags or no such flag.
     */
    suspend fun isVipUser(): Boolean {
        val account = getAccountDeferred().await()
        // No settings or no flags means false.
        val flags = account?.flags ?: return false
        val domainKey = when (getCurrentContext()) {
            is SportsbookDomain -> "sb"
            is CasinoDomain    -> "casino"
            is RacingAppDomain -> "racing"
            is DfsAppDomain    -> "dfs"
            else               -> null
        }

        // Domains without a key look up a null key. A stored value that is not a Boolean makes
        // this cast throw.
        return (flags[domainKey] as Boolean?) ?: false
    }

    /**
     * The signed-in user's details from the account settings: the picture is the flags'
     * "picture_url" entry (null when there is none). Fails when the account request fails.
     */
    suspend fun getUser(): Result<UserDetails> = runCatching {
        UserDetails(getAccountDeferred().await()?.flags?.get("picture_url") as String?)
    }
}
