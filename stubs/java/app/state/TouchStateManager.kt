package app.state

import kotlinx.coroutines.sync.Mutex

/**
 * Stand-in for the bot-protection SDK's touch recorder (the vendor's SDK is not served by any
 * registry), with the members that the app's copies of the SDK's tasks use: the touches kept per
 * app id (emptied by ClearSessionsTask under the mutex) and the recorder's state (TouchState).
 * The stand-in records no touches: the SDK's start, which hooks the windows, makes none.
 */
object TouchStateManager {
    val mutex: Mutex = Mutex()

    val store: Store = Store()

    @Volatile
    var state: TouchState = TouchState.WAITING_FOR_TOUCHES
        private set

    class Store {
        val map: HashMap<String, ArrayList<Any?>> = HashMap()
    }

    fun setState(state: TouchState) {
        this.state = state
    }
}
