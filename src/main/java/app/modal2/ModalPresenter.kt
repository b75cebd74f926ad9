package app.modal2

import alert.presenter.AlertDispatcher
import alert.presenter.ModalPresenterAlertConfig
import alert.presenter.ModalPresenterConfig
import android.content.Context
import android.content.Intent
import android.view.View
import app.domain.ICoreConfig as CoreConfig
import app.webview.plugins.CorePluginRegistry as PluginRegistry2
import ioc.CoreIoC
import ioc.ServiceRegistry
import com.cylanix.core.libs.modalpresenter.AlertActivity
import com.cylanix.core.libs.modalpresenter.ModalActivity
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import app.location.errorlauncher.BridgeDispatcher
import modalconfig.ModalConfigPlugin

/**
 * A class that presents modals and alerts
 * @param coreWebViewPluginRegistry a web view plugin registry instance
 * @param coroutineScope the scope used for dismissing modals
 * @param coreIoC a CoreIoC instance
 */
class ModalPresenter(
    private val coreWebViewPluginRegistry: PluginRegistry2,
    val coroutineScope: CoroutineScope,
    private val coreIoC: CoreIoC,
) : AlertDispatcher, SessionDeleter {
    val contents = mutableMapOf<String, (Context) -> View>()
    val configs = mutableMapOf<String, ModalPresenterConfig>()
    val presentations = mutableMapOf<String, CompletableDeferred<ModalViewModel2>>()
    val alertConfigs = mutableMapOf<String, ModalPresenterAlertConfig>()

    /**
     * No replay: a late subscriber misses earlier events, and up to 8 can wait for slow collectors
     * before emit suspends.
     */
    val eventChannel = MutableSharedFlow<Pair<String, ModalPresenterConfig>>(extraBufferCapacity = 8)
    val sharedEventFlow = eventChannel.asSharedFlow()

    val modalIds = MutableStateFlow<List<String>>(listOf())

    init {
        // A page patches the shown modal's config through the presenter's plug-in; the modal's toolbar hears the
        // change on the event flow (BridgeDispatcher kind 7).
        @Suppress("UNCHECKED_CAST")
        coreWebViewPluginRegistry.addPlugin(
            ModalConfigPlugin(configs, { modalIds.value.lastOrNull() }, BridgeDispatcher(this, 7) as (String, ModalPresenterConfig) -> Unit)
        )
    }

    /**
     * Clears modalIds and dismisses all presented modals
     */
    override fun dismissAll() {
        // The ids are cleared at once, but the modals close only later, in coroutineScope.
        modalIds.update { emptyList() }

        // Copied before launching so the coroutine walks a snapshot, not the map that showModal
        // keeps changing.
        val pending = presentations.values.toList()
        coroutineScope.launch {
            // Dismissals run one after another, and each await suspends until its presentation is
            // completed with a view model.
            pending.forEach { it.await().dismiss() }
        }
    }

    private val context: Context
        get() {
            // This is resolved on every access and throws IllegalArgumentException if CoreConfig
            // or its context is null.
            val config = coreIoC.get(CoreConfig::class.java) as CoreConfig?
            return config?.context
                ?: throw IllegalArgumentException("Please make sure to setContext on ICoreConfig")
        }

    override fun showAlert(config: ModalPresenterAlertConfig) {
        val context = context
        val uuid = UUID.randomUUID().toString()
        // Only the UUID travels in the intent; the config stays in alertConfigs under that key.
        alertConfigs[uuid] = config

        val intent = Intent(context, AlertActivity::class.java)
        intent.putExtra("UUID_KEY", uuid)
        // NEW_TASK is required to start an activity from a context that is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    /**
     * Shows a modal
     * @param config a ModalPresenterConfig containing various details about the modal being presented
     * @param content the content of the modal
     */
    fun showModal(
        config: ModalPresenterConfig,
        content: (Context) -> View,
    ): CompletableDeferred<ModalViewModel2> {
        val uuid = UUID.randomUUID().toString()
        val presentation = CompletableDeferred<ModalViewModel2>()
        contents[uuid] = content
        configs[uuid] = config
        presentations[uuid] = presentation

        modalIds.update { it + uuid }

        if (config.nested) {
            val context = context
            val intent = Intent(context, ModalActivity::class.java)
            intent.putExtra("UUID_KEY", uuid)
            // SINGLE_TOP makes a ModalActivity already on top receive this intent instead of a new
            // instance being stacked.
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        } else {
            val context = context
            val intent = Intent(context, ModalActivity::class.java)
            intent.putExtra("UUID_KEY", uuid)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
        // The deferred is still pending here; dismissAll waits on it until it is completed with a
        // ModalViewModel2.
        return presentation
    }

    companion object {
        /**
         * Lazily initialised shared instance
         */
        val instance: ModalPresenter
            // The presenter that the start registered on the service locator; a read before that throws, including
            // ModalViewModel2's default argument.
            get() = ServiceRegistry.instance.get(ModalPresenter::class.java) ?: error("ModalPresenter not initialized")

        fun getCurrent(): ModalPresenter = instance
    }
}
