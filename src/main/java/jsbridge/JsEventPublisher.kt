package jsbridge

/** Where native code puts the events meant for the page ([JsEventBridge] is the one Koin gives). */
interface JsEventPublisher {
    fun publish(event: JsEvent)
}
