package webview

/**
 * Whether a back press is waiting to be handled by the screen.
 */
sealed interface BackPressedState {
    /**
     * Nothing pending: the last back press, if any, has been handled.
     */
    data object Ack : BackPressedState

    /**
     * A back press came in and the screen is to act on it.
     */
    data object Warning : BackPressedState
}
