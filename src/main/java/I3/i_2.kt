package I3

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.take

/**
 * The shrunk name of kotlinx.coroutines' Flow.take: [flow]'s first [count] values, then it ends.
 * SelfieAutoCaptureTimeoutHandler cancels its auto-capture timer on the face detections it lets
 * through.
 */
fun <T> i_2(flow: Flow<T>, count: Int): Flow<T> = flow.take(count)
