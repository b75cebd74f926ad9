package app.chat

import alert.presenter.AlertDispatcher
import alert.presenter.ModalPresenterConfig
import alert.presenter.Text

import app.actions.RefAction
import app.modal2.ModalPresenter
import app.modal2.ModalViewModel2
import app.garlatia.GarlaTiaManager
import kotlin.jvm.internal.Ref


/**
 * Coroutine that shows message modal.
 * 
 * @param initialRef Reference that receives the shown modal's view model
 * @param source The modal presenter used to show the message
 * @param contextHolder Context holder for string resources
 * @param text Source loaded into the modal's web view
 */
class ChatMessageCoroutine(
    private val initialRef: Ref.ObjectRef<Any?>,
    private val source: AlertDispatcher?,
    private val contextHolder: GarlaTiaManager,
    private val text: String,
) {
    /**
     * Shows the chat message modal and stores the reference.
     */
    suspend fun send() {
        // Early boolean decision - determine if modal can be shown
        val canShowModal = source != null
        
        // Null-safe assignment to initialRef.a when provider is null
        val modal: ModalViewModel2? = if (!canShowModal) {
            // Without a presenter, the reference is set to null, which clears any previously
            // stored modal.
            null
        } else {
            val config = ModalPresenterConfig(
                titleText = contextHolder.context.getString(R.string.label_chat),
                trailingActionItem = Text(
                    text = contextHolder.context.getString(R.string.action_close), onClick = RefAction(initialRef, 2)),
            )
            
            // Kind 0 makes the modal content a CoreWebView that loads text as its source.
            val connectionString = ActionLambda(text, 0)
            
            (source as ModalPresenter).showModal(config = config, content = connectionString).await() as ModalViewModel2?
        }
        // This is set only after showModal completes. It is null when there is no presenter or the
        // presenter yields no view model.
        initialRef.element = modal
    }
}
