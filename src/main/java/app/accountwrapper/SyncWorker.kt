package app.accountwrapper

import app.account.AccountCoordinator
import app.analytics.EventTracker
import app.events.EventChannel
import com.cylanix.unifiedmodules.account.plugin.AuthenticationStatusDTO
import com.cylanix.unifiedmodules.account.plugin.SessionDTO
import com.cylanix.unifiedmodules.account.plugin.TermsDTO
import com.cylanix.unifiedmodules.account.plugin.VerifyUserDTO
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

/**
 * The account wrapper: what the account web plug-in reaches as its ProfileRepository (Koin's
 * single SyncWorker, bound to ProfileRepository). Each call runs its block against the shared
 * account controller (AccountNavigationHolder.getController()) under [ErrorLoggingBlock], so a
 * failure is logged and handed on to the caller; the block leaves its result in a ref.
 * ServiceModules kind 6 builds it on the event channel, a coroutine scope and the event tracker
 * (the account check, AccountHolder, is built on this wrapper, so it can't be one of its parts).
 */
class SyncWorker(
    val eventChannel: EventChannel,
    val scope: CoroutineScope,
    val eventTracker: EventTracker
) : ProfileRepository {

    /**
     * Whether the shared account controller has been created; GetUserBlock returns no user
     * before it is, so an uninitialized wrapper never creates it.
     */
    val isInitialized: Boolean
        get() = AccountCoordinator.shared.isInitialized()

    override suspend fun getSession(): SessionDTO? {
        val result = Ref.ObjectRef<SessionDTO?>()
        ErrorLoggingBlock { SessionLookupBlockP(result)() }()
        return result.element
    }

    override suspend fun refreshSession(): SessionDTO? {
        val result = Ref.ObjectRef<SessionDTO?>()
        ErrorLoggingBlock { SessionLookupBlockO(result)() }()
        return result.element
    }

    override suspend fun renewSession(): SessionDTO? {
        val result = Ref.ObjectRef<SessionDTO?>()
        ErrorLoggingBlock { SessionLookupBlockN(result)() }()
        return result.element
    }

    override suspend fun getTerms(): TermsDTO? {
        val result = Ref.ObjectRef<TermsDTO?>()
        ErrorLoggingBlock { TermsFetchBlock(result)() }()
        return result.element
    }

    suspend fun getAuthenticationStatus(): AuthenticationStatusDTO? {
        val result = Ref.ObjectRef<AuthenticationStatusDTO?>()
        ErrorLoggingBlock { AuthenticationStatusBlock(result)() }()
        return result.element
    }

    suspend fun verifyUser(): VerifyUserDTO? {
        val result = Ref.ObjectRef<VerifyUserDTO?>()
        ErrorLoggingBlock { VerifyUserBlock(result)() }()
        return result.element
    }

    companion object {
        /** Runs [block] to its end under the wrapper's error logging. */
        suspend fun launchAndAwait(block: LaunchAndAwaitBlock) {
            ErrorLoggingBlock { block() }()
        }
    }
}
