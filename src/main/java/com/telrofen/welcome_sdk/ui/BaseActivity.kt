package com.telrofen.welcome_sdk.ui

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import androidx.activity.addCallback
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionContext
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.FragmentActivity
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.R
import com.telrofen.welcome_sdk.ResultBus
import com.telrofen.welcome_sdk.ScreenName
import com.telrofen.welcome_sdk.commons.ActivityActionsHandler
import com.telrofen.welcome_sdk.commons.EventTracker
import com.telrofen.welcome_sdk.modules.Modules
import com.telrofen.welcome_sdk.results.BaseResult
import com.telrofen.welcome_sdk.ui.composables.incode_ui.IncodeSnackbar
import org.koin.core.Koin
import androidx.activity.compose.setContent as setComposeContent

/**
 * The base of the SDK's module screens (SelfieScanActivity; a FragmentActivity, as
 * PhoneNumberActivity shows its module's fragment): it reads the SDK's Koin container,
 * runs the screen's [safeOnCreate], and is the screen's [ActivityActionsHandler]: the module's view
 * model closes it when the module is done, and the close button and back leave the module, which
 * publishes the screen's cancelled result ([Config.cancelledIdResultProvider]) on the ResultBus.
 */
abstract class BaseActivity : FragmentActivity(), ActivityActionsHandler {

    /**
     * How the screen behaves: whether it collects logs and follows orientation changes, and the
     * result it publishes when the user leaves it (none by default).
     */
    data class Config(
        val isCollectLogsEnabled: Boolean = true,
        val requestOrientationChanges: Boolean = true,
        val cancelledIdResultProvider: (() -> BaseResult)? = null,
    )

    open val config: Config
        get() = Config()

    /** The module this screen runs. */
    abstract fun getModule(): Modules

    /** Holds the screen's name for the SDK's events; the container's one tracker. */
    val screenNameHolder: EventTracker by lazy { getKoin().get<EventTracker>() }

    /** The SDK's own Koin container (IncodeWelcome.getKoin). */
    fun getKoin(): Koin = IncodeWelcome.getInstance().getKoin()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onBackPressedDispatcher.addCallback(this) { if (isScreenCloseable) closeWithCancelledResult() }
        safeOnCreate(savedInstanceState)
    }

    /** The screen's own creation, run from onCreate. */
    open fun safeOnCreate(savedInstanceState: Bundle?) {}

    /** A screen that does not follow orientation changes stays in portrait. */
    fun handleScreenChanges() {
        if (!config.requestOrientationChanges) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
    }

    /** Shows the screen's Compose content. */
    fun setContent(parent: CompositionContext?, content: @Composable () -> Unit) {
        setComposeContent(parent, content)
    }

    override val closeScreenAction: (() -> Unit)?
        get() = ::closeScreen

    override fun closeButtonHandlerOrNull(): (() -> Unit)? =
        if (IncodeWelcome.getInstance().getInternalConfig().showCloseButton() && isScreenCloseable) ::closeWithCancelledResult else null

    // The process-ID screen's members (ProcessIdV2Activity): its name, whether the user may leave
    // it (back and the close button), how it closes, and its no-network message.

    /** The screen's name for the SDK's events; none by default. */
    open val screenName: ScreenName? = null

    /** Whether back and the close button leave the screen; a screen that is busy says no. */
    open val isScreenCloseable: Boolean
        get() = true

    /** Closes the screen when its module is done (closeScreenAction). */
    open fun closeScreen() = finish()

    /**
     * Shows the no-network snackbar (IncodeSnackbar) at the bottom of the screen; its Retry hides
     * it and runs [onRetry].
     */
    open fun showNoNetworkMessage(onRetry: () -> Unit) {
        val message = ComposeView(this)
        message.setContent {
            IncodeSnackbar(
                actionText = stringResource(R.string.onboard_sdk_no_network_snackbar_action_text),
                onAction = {
                    (message.parent as? ViewGroup)?.removeView(message)
                    onRetry()
                },
                message = stringResource(R.string.onboard_sdk_no_network_snackbar_content_text)
            )
        }
        addContentView(message, FrameLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT, Gravity.BOTTOM))
    }

    /** The user leaves the module: its cancelled result is published and the screen closes. */
    private fun closeWithCancelledResult() {
        config.cancelledIdResultProvider?.invoke()?.let(ResultBus::publish)
        finish()
    }
}
