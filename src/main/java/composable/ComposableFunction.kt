package composable

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambdaImpl

/**
 * A composable lambda as compiled code builds it (the ComposableSingletons holders in app.ui2):
 * [block] is the body taking the composer and the changed flags, [key] its group key, [tracked]
 * whether it is tracked for recomposition. Calls hand on to Compose's own composable lambda.
 */
class ComposableFunction(block: Any, key: Int, tracked: Boolean) : (Composer, Int) -> Unit {

    private val lambda = ComposableLambdaImpl(key, tracked, block)

    override fun invoke(composer: Composer, changed: Int) {
        lambda.invoke(composer, changed)
    }
}
