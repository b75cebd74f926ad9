/*
 * Works as a two-argument function whose meaning is picked by kind. Most kinds render a
 * composable, reading its data and its callback or modifier from the stored first and second
 * values and taking the caller's first argument as the Composer. Kind 4, set by the secondary
 * constructor, opens a URL instead. It stores the promise in a shared custom-tabs session so later
 * session callbacks can reach it, then launches either a Custom Tabs browser bound through a
 * service connection or a plain view intent. Only kind 4 reads the second invoke argument.
 */
package app.ui2

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.text.TextUtils
import android.util.Log
import androidx.browser.customtabs.CustomTabsIntent
import androidx.browser.customtabs.CustomTabsService
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.core.content.ContextCompat
import app.actions.SessionAction
import app.config4.LambdaAdapter as SessionCallback
import app.compose.util.ComposeUtils
import app.customtabs.CustomTabsConnection
import app.deeplink2.PaymentProvider as Feature
import plaid.PlaidCallbackHandler as CustomTabsSession
import app.coroutines.SentinelType as LogEvent
import app.coroutines.WalletEventLogger as Logger
import app.payment.webflow.PaymentFlow as CustomTabsNavigator
import kotlinx.coroutines.CompletableDeferred as Promise
import regions.RegionButton
import app.support.AppHelpers as ActionScreens
import app.ui2.GeolocationTroubleshooterUiState as ActionState
import app.support.AppHelpers
import app.session4.AccountMenuViewModel as TaskState
import app.auth3.AmountText
import troubleshooting.ErrorState
import app.troubleshooting.LoadingState
import app.screens.WalletActions
import app.screens.WalletScreen as WalletScreenStub
import app.wallet.WalletSummary
import account.hub.BalancesLoaded as WalletActionsState
import sybetix.PriroVoViewModel as WalletScreenState
import app.wallet.summary.WalletSummaryState
import java.util.concurrent.atomic.AtomicReference

/** Auto-performed action with arguments. */
class ActionHandler(
    val first: Any?,
    val second: Any?,
    ignored: Int,
    val kind: Int,
) : Function2<Any?, Any?, Unit> {
    /**
     * Packs the navigator and the promise into first and second, and fixes kind 4 so that invoke
     * routes to openCustomTab.
     */
    constructor(navigator: CustomTabsNavigator, promise: Promise<Any?>) : this(navigator, promise, 0, 4)

    /**
     * For every composable kind the second parameter is ignored and updateChangedFlags(1) supplies
     * the changed-flags value; for kind 4 the parameters must be a Context and a URL String, or
     * the casts throw.
     */
    override fun invoke(first: Any?, second: Any?) {
        when (kind) {
            0 -> {
                AppHelpers.ErrorScreenStub(
                    this.first as ErrorState,
                    this.second as Function1<Any?, Unit>,
                    first as Composer,
                    updateChangedFlags(1),
                )
            }
            1 -> {
                AppHelpers.LoadingStub(
                    this.first as LoadingState,
                    this.second as Function1<Any?, Unit>,
                    first as Composer,
                    updateChangedFlags(1),
                )
            }
            // Wraps the call in a composable lambda and invokes it as (Composer, Int), so the
            // Composer comes from the caller rather than from the stored values.
            2 -> {
                (@Composable { ActionScreens.ActionContent(this.first as ActionState, this.second as Function1<Any?, Unit>) } as (Composer, Int) -> Unit)(first as Composer, updateChangedFlags(1),)
            }
            3 -> {
                (@Composable { RegionButton(this.first as Function0<Unit>, this.second as Modifier) } as (Composer, Int) -> Unit)(first as Composer, updateChangedFlags(1))
            }
            4 -> {
                openCustomTab(
                    first as Context,
                    second as String
                )
            }
            5 -> {
                (@Composable { WalletScreenStub(this.first as WalletScreenState, this.second as Modifier) } as (Composer, Int) -> Unit)(first as Composer, updateChangedFlags(1))
            }
            6 -> {
                (@Composable { WalletActions(this.first as WalletActionsState, this.second as Function1<Any?, Unit>) } as (Composer, Int) -> Unit)(first as Composer, updateChangedFlags(1))
            }
            7 -> {
                WalletSummary(this.first as WalletSummaryState, this.second as Modifier, first as Composer, updateChangedFlags(1))
            }
            8 -> AmountText(this.first as String, this.second as Modifier, first as Composer, updateChangedFlags(1))
            // Kind 9 hooks lifecycle start; every kind above 9, not only 10, falls through to
            // OnKeyChanged, which requires first to be a Boolean.
            9 -> ComposeUtils.OnLifecycleStart(this.first as TaskState, this.second as Function0<Unit>, first as Composer, updateChangedFlags(1))
            else -> ComposeUtils.OnKeyChanged(this.first as Boolean, this.second as Function0<Unit>, first as Composer, updateChangedFlags(1))
        }
    }
    private fun openCustomTab(context: Context, url: String) {
        val navigator = first as CustomTabsNavigator
        val promise = second as Promise<*>
        val customTabsHelper = navigator.customTabsHelper
        val uriProvider = navigator.uriProvider
        val logger = navigator.loggerFactory.create(context)
        // Lazily create the shared session
        val session = CustomTabsSession.instance ?: synchronized(CustomTabsSession.Companion) {
            // Double-checked locking: the outer read skips the lock once the singleton exists, and
            // this second read under the lock stops two threads from both creating a session. The
            // first caller's helper, URI provider and logger are then kept for all later calls.
            CustomTabsSession.instance ?: CustomTabsSession(customTabsHelper, uriProvider, logger).also {
                CustomTabsSession.instance = it
            }
        }
        val feature = Feature.INTERCHECKS
        val callbackPath = navigator.buildUrl(feature)
        (session.logger as Logger).log(feature, LogEvent.pending)
        (session.pendingCallback as AtomicReference<Any?>).set(promise)
        // By now the promise has replaced whatever was in the session's pendingCallback, and it
        // stays there on both browser paths below.
        val browserHelper = session.customTabsHelper
        val onNavigationFinished = SessionCallback(3, callbackPath, session)
        val onTabClosed = SessionAction(session, 7)
        // Determine which browsers support Custom Tabs
        val pm: PackageManager = context.packageManager
        val intentFactory = browserHelper.intentFactory
        val uriParser = browserHelper.uriParser
        // Get all apps that can handle VIEW intents.
        val resolvedActivityList = pm.queryIntentActivities(
            intentFactory.invoke(Intent.ACTION_VIEW, uriParser.invoke("http://www.example.com")) as Intent,
            0
        )
        // Stays null unless some VIEW handler also resolves the Custom Tabs service. For example,
        // if a plain browser is listed first and a Custom Tabs browser second, the loop skips the
        // first and picks the second, and the break keeps the earliest match in list order.
        var packageName: String? = null
        for (info in resolvedActivityList) {
            val serviceIntent = intentFactory.invoke(CustomTabsService.ACTION_CUSTOM_TABS_CONNECTION, null) as Intent
            serviceIntent.setPackage(info.activityInfo.packageName)
            // Check if this package also resolves the Custom Tabs service.
            if (pm.resolveService(serviceIntent, 0) != null) {
                packageName = info.activityInfo?.packageName
                break
            }
        }
        if (packageName == null) {
            Log.w(
                "CustomTabsHelper",
                "No browser supports Custom Tabs. Using default browser."
            )

            // Option 1: Navigate without CustomTabs
            val defaultIntent = intentFactory.invoke(Intent.ACTION_VIEW, uriParser.invoke(url)) as Intent
            // NEW_TASK lets the activity start from a non-activity Context such as the application
            // context, and CLEAR_TOP is added alongside it.
            defaultIntent.addFlags(
                Intent.FLAG_ACTIVITY_NEW_TASK
                        or Intent.FLAG_ACTIVITY_CLEAR_TOP
            )
            context.startActivity(defaultIntent)
        } else { // Option 2: Navigate with custom tab
            val customTabsIntent2 = CustomTabsIntent.Builder().build()
            customTabsIntent2.intent.addFlags(
                Intent.FLAG_ACTIVITY_NEW_TASK
                        or Intent.FLAG_ACTIVITY_CLEAR_TOP
            )
            customTabsIntent2.intent.setPackage(packageName)

            // Initiate the connection to the CustomTabs app
            val ctConnection =
                CustomTabsConnection(browserHelper, url, onNavigationFinished, onTabClosed)
            ctConnection.setApplicationContext(context.applicationContext)
            val ctIntent = Intent(CustomTabsService.ACTION_CUSTOM_TABS_CONNECTION)
            if (!TextUtils.isEmpty(packageName)) {
                ctIntent.setPackage(packageName)
            }
            // The service is bound before the tab is launched. BIND_AUTO_CREATE starts the
            // browser's service if needed, and BIND_WAIVE_PRIORITY keeps this binding from raising
            // that process's priority; the connection carries the URL and both session callbacks.
            context.bindService(
                ctIntent, ctConnection,
                Context.BIND_AUTO_CREATE or Context.BIND_WAIVE_PRIORITY
            )
            // The URL goes onto the intent only after binding, and the intent is then launched
            // with the builder's start-animation bundle.
            customTabsIntent2.intent.data = uriParser.invoke(url) as Uri
            ContextCompat.startActivity(context, customTabsIntent2.intent, customTabsIntent2.startAnimationBundle)
        }
    }
}
