package app.accountwrapper

import com.cylanix.unifiedmodules.account.plugin.SessionDTO
import com.cylanix.unifiedmodules.account.plugin.TermsDTO

/**
 * The account as the account web plug-in reaches it (AccountPlugin.account, Koin's
 * scope.get<ProfileRepository>(), AccountHolder): the account wrapper (SyncWorker) is bound to it.
 * WebViewActionRunner answers the page's getSession, launchSignup, launchLogin and acceptTerms
 * actions with these results.
 */
interface ProfileRepository {
    suspend fun getSession(): SessionDTO?

    suspend fun refreshSession(): SessionDTO?

    suspend fun renewSession(): SessionDTO?

    suspend fun getTerms(): TermsDTO?

    /**
     * The session check that the web container's view model runs at its start
     * (webview.WebViewModel): looks the session up silently (no login screen), so the account is in step with it.
     */
    suspend fun sync() {
        getSession()
    }
}
