package listeners

import java.util.concurrent.CopyOnWriteArrayList
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

/**
 * The listeners waiting for a value (a modal's view model while it waits is one; it is removed
 * when it stops waiting). An instance gives the scope the notifications run in.
 */
class ListenerRegistry(val coroutineScope: CoroutineScope) {

    companion object {
        /** The registered listeners, in the order they were added. */
        @JvmStatic
        val listeners: MutableList<Any> = CopyOnWriteArrayList()

        /** Hands the value that [ref] holds to each listener that takes a value. */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun notifyListeners(ref: Ref.ObjectRef<Any?>) {
            listeners.forEach { (it as? (Any?) -> Any?)?.invoke(ref.element) }
        }
    }
}
