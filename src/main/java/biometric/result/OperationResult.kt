package biometric.result

/**
 * The outcome of a write to the credentials storage; [value] is the JSON text the page's promise
 * is completed with.
 */
enum class OperationResult(val value: String) {
    SUCCESS("true"),
    FAILURE("false")
}
