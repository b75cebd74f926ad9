package ui

/** An action posted to the UI thread: perform(action) runs it. */
fun interface UiAction {
    fun run()

    companion object {
        @JvmStatic
        fun perform(action: UiAction) {
            action.run()
        }
    }
}
