/*
 * Flushes the given session directly, without taking any lock here.
 */
package app.session2

suspend fun sessionFlusher(targetSession: Session) {
    targetSession.flush()
}
