package account.login

/**
 * The session modal's dismiss callbacks, chosen by [index]:
 * - 4: ModalPresenterTask's (the modal that PresentModalSessionUseCase ([first]) presents): runs
 *   the presenter's own onDismiss ([second]).
 */
class DismissCallback(
    private val index: Int,
    private val first: Any?,
    private val second: Any?
) : () -> Unit {

    override fun invoke() {
        when (index) {
            4 -> {
                @Suppress("UNCHECKED_CAST")
                (second as () -> Unit)()
            }
            else -> throw IllegalArgumentException("No callback $index")
        }
    }
}
