package messaging

/**
 * Receives the answer of a web plug-in action: [success] with the JSON that goes back to the page.
 */
fun interface ResultCallback {
    fun success(result: String)
}
