package observers

import androidx.compose.runtime.DisposableEffectScope
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * DisposableEffect bodies merged into one class; the one kind any file builds is 14
 * (ComposeUtils.OnLifecycleStart): while the effect stays in composition, [action] runs on every
 * ON_START of [owner]'s lifecycle; the observer is removed when the effect leaves.
 */
class LifecycleEffect(
    @JvmField val kind: Int,
    private val owner: Any?,
    private val action: Any?,
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        val lifecycleOwner = owner as LifecycleOwner
        val onStart = action as Function0<*>
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_START) {
                onStart()
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        return (p1 as DisposableEffectScope).onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }
}
