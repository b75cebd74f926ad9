package jsbridge

/** Sends a named event with its payload to the page ([GsonJsEventSender] is the one Koin gives). */
interface JsEventSender {
    fun send(name: String, payload: Any?)
}
