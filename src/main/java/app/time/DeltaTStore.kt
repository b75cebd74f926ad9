package app.time

import account.login.SessionTrackerFactory
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The offset, in seconds, of the server's clock from the device's (server minus local): the
 * network layer's app.network2.ServerTimeInterceptor sets it from each response's Date header
 * (null when the header can't be read), and the session timer adds it to the device's clock.
 */
class DeltaTStore(val calculateDeltaTUseCase: SessionTrackerFactory) {
    /** Set by the interceptor after each response; null until a Date header has been read. */
    val deltaT: MutableStateFlow<Long?> = MutableStateFlow(null)

    /** The same offset, as the session timer reads it. */
    val offset: StateFlow<Long?> get() = deltaT

    /** The use case that the interceptor parses the server's Date header with and logs through. */
    val serverDateUseCase: SessionTrackerFactory get() = calculateDeltaTUseCase
}
