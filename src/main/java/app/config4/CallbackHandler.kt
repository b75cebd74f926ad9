package app.config4

import app.theme.Deferred2
import kotlin.jvm.internal.Ref

/**
 * Listener of one launched Incode flow (kind 0), registered on [IncodeOnboardingBroadcaster]: the
 * flow's result answers the page's [promise] with the result's JSON, then the callback held in
 * [unregister] takes the listener off the broadcaster. The ref is read at call time because it is
 * filled after this handler is built.
 */
class CallbackHandler(
    @JvmField val target: Any?,
    @JvmField val kind: Int,
    @JvmField val promise: Deferred2?,
    @JvmField val unregister: Ref.ObjectRef<Any?>
) : (NamedValue) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(result: NamedValue) {
        promise?.complete(result.getName())
        (unregister.element as (() -> Any?)?)?.invoke()
    }
}
