package app.braze

import app.modal2.ModalViewModel2
import kotlin.jvm.internal.Ref

/**
 * Callbacks with two captured values, the body chosen by [kind]. Kind 9 (ScreenLauncher) is a
 * presented screen's dismiss callback: first is the caller's onDismiss (may be null), second the
 * shared ref to the screen's modal, which no longer stands once it is dismissed.
 */
class CallbackRequest(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?,
) : () -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (kind) {
            9 -> {
                (second as Ref.ObjectRef<ModalViewModel2?>).element = null
                (first as (() -> Unit)?)?.invoke()
            }
            else -> throw IllegalArgumentException("No callback for kind $kind")
        }
    }
}
