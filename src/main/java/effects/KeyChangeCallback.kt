package effects

import androidx.compose.runtime.MutableState
import kotlin.coroutines.Continuation

/**
 * The effect body of ComposeUtils.OnKeyChanged, which LaunchedEffect runs each time the key
 * changes: the run for the key's first value only marks [started]; every later run calls
 * [callback]. [started] is the remembered state that outlives callback changes. Built like the
 * compiled suspend lambda it stands for, with a null continuation; it never suspends.
 */
class KeyChangeCallback(
    private val callback: Function0<*>,
    private val started: MutableState<*>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        @Suppress("UNCHECKED_CAST")
        val state = started as MutableState<Boolean>
        if (state.value) {
            callback()
        } else {
            state.value = true
        }
        return Unit
    }
}
