/*
 * Sends one Unit event on the view model's shared event channel.
 */
package app.quadedex.ui

class EventEmitter(private val viewModel: StatusViewModel) {

    suspend fun emit() {
        viewModel.eventChannel.emit(Unit)
    }
}
