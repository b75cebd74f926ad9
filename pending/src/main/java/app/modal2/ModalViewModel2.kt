package app.modal2

import alert.presenter.ModalPresenterConfig
import androidx.lifecycle.ViewModel
import app.domain.AppDomain as AppDomain2
import ioc.CoreIoC
import ioc.ServiceRegistry
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map

class ModalViewModel2(
    val modalPresenter: ModalPresenter = ModalPresenter.instance,
    val coreIoC: CoreIoC = ServiceRegistry.instance,
) : ViewModel() {
    var currentConfig: ModalPresenterConfig? = null
    var onDismissed: () -> Unit = {}

    var onContentChanged: ((Any?) -> Unit)? = null

    var currentOptions: AppDomain2? = null

    private val _title = MutableStateFlow("")

    private val _content = MutableStateFlow<Any?>(null)

    private val _buttons = MutableStateFlow<Any?>(null)

    private val _dismiss = MutableStateFlow<Unit?>(null)
    /**
     * The null start value is filtered out, so this emits only after dismiss(); a StateFlow skips
     * equal values, so later dismiss() calls emit nothing new.
     */
    val dismissFlow = _dismiss.map { it }.filterNotNull()

    private val _result = MutableStateFlow<Any?>(null)
    val resultFlow = _result.map { it }.filterNotNull()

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
}
