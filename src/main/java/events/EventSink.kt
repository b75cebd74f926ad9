package events

/** A receiver of events that is told when the sending side shuts down. */
interface EventSink {
    fun shutdown()
}
