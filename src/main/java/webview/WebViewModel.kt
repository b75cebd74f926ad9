package webview

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.AccountSource
import app.analytics.AccountHolder
import app.datadog.DeeplinkLogger
import app.games.category.GameCategory
import app.webview.plugins2.AmplitudeSyncer as DeepLinkHandler
import app.webview.plugins2.DeeplinkHostGuard
import app.webview.plugins2.DefaultUrlHolder
import com.cylanix.coremodules.webview.CoreWebView
import app.consent.ConsentManager
import jsbridge.ModuleListener
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import permissions.FeatureFlags
import permissions.PermissionRequest
import permissions.PermissionResult
import permissions.PermissionType
import java.net.URL
import java.util.Locale
import webview.BackPressedState.Ack
import webview.BackPressedState.Warning as Sync
import webview.BackPressedAcknowledged as ResponseHandler
import webview.Refresh as LocationCallback
import webview.NotificationPermissionResult as NotificationPermission
import webview.LocationPermissionResult as InboxCallback
import webview.MissingUrl as BooleanUtils
import webview.OnDeepLinkLaunched as DeepLinkLaunched
import webview.OnWebViewCreated as WebViewCreated
import webview.OnUrlLoaded as UrlLoaded
import webview.OnUrlNotLoaded as UrlNotLoaded
import webview.WebViewInsets as DirectionalInsets

class WebViewModel(
    splashCopy: String,
    secondaryLogoCopy: String?,
    branding: GameCategory,
    fullScreen: String?,
    private val deepLinkValidator: ConsentManager,
    private val getContainerUrlUseCase: DefaultUrlHolder,
    private val permissionConnector: FeatureFlags,
    private val checkSessionUseCase: AccountSource,
    private val startAmplitudeSessionCheckTimerUseCase: DeepLinkHandler,
    private val jsEventObserver: ModuleListener
) : ViewModel() {
    companion object

    private val _state = MutableStateFlow(
        WebViewState(
            splashScreenCopy = splashCopy,
            secondaryLogoCopy = secondaryLogoCopy,
            branding = branding,
            isFullScreen = fullScreen?.toBoolean() ?: true,
            urlState = Initial,
            webViewStatus = Loading,
            backPressedState = Ack,
            locationPermissionUiAction = IdlePermissionAction,
            notificationPermissionUiAction = IdlePermissionAction,
        )
    )
    val exposedState = _state

    /**
     * Starts collecting the events of `permissionConnector`, runs the session check of
     * `checkSessionUseCase` and starts the Amplitude session check timer.
     */
    init {
        viewModelScope.launch {
            // Permission events go through onAction, the same dispatcher the UI uses.
            permissionConnector.events.collect { action -> onAction(action) }
        }
        viewModelScope.launch { (checkSessionUseCase as AccountHolder).account.sync() }
        viewModelScope.launch { startAmplitudeSessionCheckTimerUseCase.syncSession() }
    }


    /**
     * Handles incoming URLs. If a non-null URL is provided, it validates the URL
     * before loading it (a link naming a product loads that product's page).
     * Otherwise, it fetches the container URL asynchronously
     * and loads it. Throws an exception if the URL is blank or invalid.
     */
    fun handleUrl(url: String?) {
        if (url != null) {
            // Requires the DeeplinkHostGuard implementation; any other ConsentManager fails this
            // cast outside the try.
            val validator = deepLinkValidator as DeeplinkHostGuard
            // Only https URLs on an allowed host pass
            val isUrlValid = try {
                val parsedUrl = URL(url)
                // Lowercased with Locale.ROOT so "HTTPS" passes whatever the device locale.
                val scheme = parsedUrl.protocol?.lowercase(Locale.ROOT)
                val isSchemeAllowed = setOf("https").contains(scheme)
                if (!isSchemeAllowed) {
                    (validator.logger as DeeplinkLogger).warn("Invalid scheme blocked: $scheme")
                }
                // Host is checked even after a rejected scheme; either failure blocks the URL.
                val isHostAllowed = validator.isAllowedHost(parsedUrl.host)
                isSchemeAllowed && isHostAllowed
            } catch (e: Exception) {
                val message = "URL parsing failed: $url"
                Log.e("DeeplinkValidator", message, e)
                (validator.logger as DeeplinkLogger).datadogLogger.e(message, e)
                false
            }
            // Rejected URLs crash the app on purpose; the state never receives them.
            if (!isUrlValid) throw IllegalStateException("Intentional crash. Invalid URL blocked for security: $url")
            // A link that names a product loads that product's page; one that names a product without its region
            // throws here (app.deeplink2.DeepLinkHandler).
            app.deeplink2.DeepLinkHandler().handle(url) { page ->
                _state.update {
                    it.copy(
                        urlState = LoadUrl(url = page)
                    )
                }
            }
        } else {
            viewModelScope.launch {
                // A failed fetch becomes null and crashes like a blank value, inside the
                // coroutine.
                val containerUrl = runCatching { getContainerUrlUseCase.getHolderUrl() }.getOrNull()
                if (containerUrl.isNullOrBlank()) throw IllegalStateException("Intentional crash. Configured URL is null or blank.")
                val loadUrlAction = LoadUrl(url = containerUrl)
                _state.update {
                    it.copy(
                        urlState = loadUrlAction
                    )
                }
            }
        }
    }

    /**
     * Handles incoming user actions and updates the UI state accordingly.
     *
     * This function acts as a central dispatcher for user interactions, processing
     * different [WebViewEvent] types to modify the [WebViewState].
     *
     * @param action The [WebViewEvent] representing the user's interaction.
     */
    fun onAction(action: WebViewEvent) {
        when (action) {
            is DeepLinkLaunched -> handleUrl(action.deeplinkUrl)
            is ResponseHandler -> _state.update { it.copy(backPressedState = Ack) } // Reset the back-pressed state to [Ack]
            is WebViewCreated -> init(action.coreWebView)
            is SetInsets -> setInsets(action.coreWebView, action.insets)
            is LocationCallback -> _state.update { it.copy(webViewStatus = Loading) }
            is NotificationPermission -> {
                // Submit the result before resetting, so the request is consumed once.
                permissionConnector.permissions.submit(
                    PermissionResult(
                        PermissionType.NOTIFICATION,
                        action.granted
                    )
                )
                _state.update { it.copy(notificationPermissionUiAction = IdlePermissionAction) }
            }
            is InboxCallback -> {
                // InboxCallback reports the location permission result.
                permissionConnector.permissions.submit(
                    PermissionResult(
                        PermissionType.LOCATION,
                        action.granted
                    )
                )
                _state.update { it.copy(locationPermissionUiAction = IdlePermissionAction) }
            }

            // A page's permission request from the connector (permissions.PermissionStatusStore.launcher): the
            // activity asks the user and reports the answer as the result events above.
            is PermissionRequest -> _state.update {
                when (action.type) {
                    PermissionType.LOCATION -> it.copy(locationPermissionUiAction = PermissionRequested)
                    PermissionType.NOTIFICATION -> it.copy(notificationPermissionUiAction = PermissionRequested)
                }
            }

            is BackPressed -> _state.update { it.copy(backPressedState = Sync) }
            is BooleanUtils -> handleUrl(url = null)
            is UrlLoaded -> _state.update { it.copy(webViewStatus = Loaded) }
            is UrlNotLoaded -> _state.update {
                // Only code -2 maps to Unreachable; every other code gives GenericError, both
                // carrying the failed url.
                val errorType = when (action.errorCode) {
                    -2 -> ErrorType.Unreachable(action.url)
                    else -> ErrorType.GenericError(action.url)
                }
                it.copy(webViewStatus = ErrorStatus(errorType))
            }
        }

    }

    private var jsEventsJob: Job? = null

    private fun init(coreWebView: CoreWebView) {
        jsEventsJob?.cancel()
        jsEventsJob = viewModelScope.launch {
            // Collection lasts until the next web view is created or viewModelScope ends, forwarding every bridge event to this web view.
            jsEventObserver.events.collect { event -> coreWebView.handleEvent(event) }
        }
        _state.update { it.copy(webViewStatus = Loading) }
    }

    private fun setInsets(webView: CoreWebView, safeDrawingPadding: DirectionalInsets) {
        // Exposes insets as CSS custom properties; e.g. top = 24 sets --safe-area-inset-top to
        // 24px.
        val jsInitCall = """
            document.documentElement.style.setProperty('--safe-area-inset-top', '${safeDrawingPadding.top}px');
            document.documentElement.style.setProperty('--safe-area-inset-right', '${safeDrawingPadding.right}px');
            document.documentElement.style.setProperty('--safe-area-inset-bottom', '${safeDrawingPadding.bottom}px');
            document.documentElement.style.setProperty('--safe-area-inset-left', '${safeDrawingPadding.left}px');"""
        webView.executeJavascript(jsInitCall)
    }
}
