package callback

/**
 * A callback kept across recompositions (app.ui3.rememberCallback remembers the first one it is
 * given); invoking the ref runs it.
 */
class CallbackRef(val callback: () -> Unit) : () -> Unit {
    override fun invoke() = callback()
}
