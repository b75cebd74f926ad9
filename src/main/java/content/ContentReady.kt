package content

/** Told to a content listener once its content is ready (ActionDispatcher kind 11). */
object ContentReady
