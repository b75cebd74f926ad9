package d5

/**
 * The account hub controller's small lambdas (account.hub.ui.CoreController), chosen by [index]:
 * - 14: the first value of the hub's callback holder, which the custom toolbar view's click runs
 *   (D5.ActionHandler) until the hub view puts its own callback there: it does nothing.
 * Index 13 (the initializer of CoreController.lazyInstance, which nothing in the project reads)
 * is not written: what it builds is not known.
 */
class LambdaGroup(private val index: Int) : () -> Any? {

    override fun invoke(): Any? {
        when (index) {
            14 -> return Unit
            else -> throw IllegalArgumentException("No lambda $index")
        }
    }
}
