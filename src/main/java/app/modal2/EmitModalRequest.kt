package app.modal2

import alert.presenter.ModalPresenterConfig
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Emits a modal id together with its config on the presenter's event flow
 * @param presenter ModalPresenter instance
 * @param modalId the String ModalId to emit
 * @param config the config of the modal
 */
class EmitModalRequest(
    private val presenter: ModalPresenter,
    private val modalId: String,
    private val config: ModalPresenterConfig,
) : suspend (CoroutineScope) -> Unit {

    /** As a coroutine body (BridgeDispatcher launches it); the continuation is the caller's and is not kept. */
    constructor(presenter: ModalPresenter, modalId: String, config: ModalPresenterConfig, continuation: Continuation<*>?) : this(presenter, modalId, config)

    override suspend fun invoke(coroutineScope: CoroutineScope) = run()

    /**
     * With no subscribers the pair is dropped; with slow subscribers this suspends once 8 events
     * are buffered.
     */
    suspend fun run() {
        presenter.eventChannel.emit(Pair(modalId, config))
    }
}
