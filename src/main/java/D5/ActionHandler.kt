package D5

import kotlin.jvm.internal.Ref

/**
 * The click action of the account hub modal's custom toolbar view (account.hub.ui
 * ModalLaunchCoroutine, index 11). It runs whatever callback [callbackRef] holds at click time:
 * at first the hub's no-op (d5.LambdaGroup 14), later the one that the hub view stores there
 * (app.config4.LambdaAdapter case 6).
 */
class ActionHandler(
    private val callbackRef: Ref.ObjectRef<Any>,
    private val index: Int
) : () -> Unit {

    override fun invoke() {
        when (index) {
            11 -> (callbackRef.element as () -> Any?).invoke()
            else -> throw IllegalArgumentException("No action $index")
        }
    }
}
