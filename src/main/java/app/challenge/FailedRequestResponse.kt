package app.challenge

/**
 * How a request that the bot-protection server refused goes on once its challenge has ended: sent
 * again with the SDK's fresh [Retry.headers] when the user solved it, or given up with a [Cancel]
 * message when the user cancelled it.
 */
sealed class FailedRequestResponse {
    data class Retry(val headers: Map<String, String>) : FailedRequestResponse()

    data class Cancel(val message: String) : FailedRequestResponse()
}
