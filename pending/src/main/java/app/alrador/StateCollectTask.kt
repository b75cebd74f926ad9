/*
 * Forwards each session update from the owner's repository to nativeEvent, skipping consecutive
 * equal values; a null flow becomes empty, so collection ends at once.
 */
package app.alrador

import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emptyFlow

class StateCollectTask(
        private val owner: AlraDorManager
) {
    suspend operator fun invoke() {
        val flow = owner.userRepository.value.observeSessionUpdates() ?: emptyFlow()
        val distinct = flow.distinctUntilChanged { old, new -> old == new }
        distinct.collect { owner.nativeEvent(it) }
    }
}
