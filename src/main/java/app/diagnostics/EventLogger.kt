/*
 * Collects diagnostic events, each a name plus a parameter map, into a shared flow that replays
 * the latest ten to new collectors, and holds a weak reference to an Android Context. Every
 * logEvent call launches its own coroutine on the supplied scope, so emission is asynchronous and,
 * on a multi-threaded dispatcher such as Default, calls may emit out of order. The companion
 * builds one shared instance on the Default dispatcher.
 */
package app.diagnostics

import android.app.Activity
import android.content.Context
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

class EventLogger(private val scope: CoroutineScope) : EventSink {

    private val events = MutableSharedFlow<Pair<String, Map<String, Any>>>(replay = 10)
    private var contextRef: WeakReference<Context>? = null

    /**
     * Must stay below the events declaration, since property initializers and init blocks run in
     * source order.
     */
    init {
        logEvent("init", emptyMap())
    }

    override fun logEvent(event: String, params: Map<String, Any>) {
        scope.launch {
            events.emit(event to params)
        }
    }

    override fun setContext(context: Context) {
        val contextType = context.javaClass.simpleName
        logEvent("setContext", mapOf("contextType" to contextType))
        // Held weakly so the logger does not keep the context alive; once it is collected,
        // getActivity returns null.
        contextRef = WeakReference(context)
    }

    override fun getActivity(): Activity? {
        val context = contextRef?.get()

        return when(context) {
            is Activity -> {
                val title = context.title.toString()
                logEvent("getActivity - context is an Activity", mapOf("title" to title))

                context
            }
            else -> {
                // context is null or not an Activity
                synchronized (this) {
                    logEvent(
                        "getActivity - neither Activity or Context was set",
                        emptyMap()
                    )
                }
                null
            }
        }
    }

    companion object {
        // What factory.ProviderFactory's case 25 builds: a logger on a background-dispatcher scope.
        val Instance: EventSink by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { EventLogger(CoroutineScope(Dispatchers.Default)) }

        init {
            // Create the shared instance as soon as the class is loaded.
            Instance
        }
    }
}
