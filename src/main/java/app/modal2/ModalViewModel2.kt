package app.modal2

import alert.presenter.CloseIcon
import alert.presenter.CustomView
import alert.presenter.ModalPresenterConfig
import alert.presenter.Text
import android.content.Context
import android.util.Log
import android.view.View
import androidx.lifecycle.ViewModel
import app.domain.AppDomain as AppDomain2
import ioc.CoreIoC
import ioc.ServiceRegistry
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map

class ModalViewModel2(
    val modalPresenter: ModalPresenter = ModalPresenter.instance,
    val coreIoC: CoreIoC = ServiceRegistry.instance,
) : ViewModel() {
    var currentConfig: ModalPresenterConfig? = null
    var onDismissed: () -> Unit = {}

    var onContentChanged: ((Context) -> View)? = null

    var currentOptions: AppDomain2? = null

    private val _title = MutableStateFlow("")
    val titleState: StateFlow<String> = _title

    /** The title shown (titleState's value); account.login.PresentModalSessionUseCase sets the join or login flow's. */
    var title: String
        get() = _title.value
        set(value) {
            _title.value = value
        }

    private val _content = MutableStateFlow<Any?>(null)
    /** The leading action item of the current config. */
    val messageState: StateFlow<Any?> = _content

    private val _buttons = MutableStateFlow<Any?>(null)
    /** The trailing action item of the current config. */
    val buttonState: StateFlow<Any?> = _buttons

    private val _dismiss = MutableStateFlow<Unit?>(null)
    /**
     * The null start value is filtered out, so this emits only after dismiss(); a StateFlow skips
     * equal values, so later dismiss() calls emit nothing new.
     */
    val dismissFlow = _dismiss.map { it }.filterNotNull()

    private val _result = MutableStateFlow<Any?>(null)
    val resultFlow = _result.map { it }.filterNotNull()

    /** A back press on the modal (the toolbar fragment's back callback emits it; one waits in the buffer). */
    val backPressed = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    fun setConfig(config: ModalPresenterConfig) {
        // When the new config equals the current one, nothing is re-emitted, so collectors see no
        // repeat of the same title, content or buttons.
        if (currentConfig == config) {
            return
        }
        currentConfig = config
        // A null title becomes an empty string, matching the flow's initial value.
        _title.value = config.titleText ?: ""
        _content.value = config.leadingActionItem
        _buttons.value = config.trailingActionItem
        currentOptions = config.appDomain
    }
    fun dismiss() {
        _dismiss.value = Unit
    }

    /** A config emitted for this modal on the presenter's event flow replaces the current one. */
    fun handleEvent(event: Pair<String, ModalPresenterConfig>) {
        setConfig(event.second)
    }

    /** Runs the click action of the tapped toolbar item. */
    fun onActionClick(action: Any?) {
        when (action) {
            is CloseIcon -> action.onClick()
            is Text -> action.onClick()
            is CustomView -> action.onClick()
        }
    }

    /** Called when neither the config nor the core config names an app domain to theme by. */
    fun onThemeUnavailable() {
        Log.w("Views ThemeProvider", "No app domain\u2014no theme style applied.")
    }
}
