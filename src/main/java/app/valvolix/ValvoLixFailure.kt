/*
 * Failed age signals request: error code, message and retry flag, printed as Failure(...).
 */
package app.valvolix

data class ValvoLixFailure(
    val errorCode: Int,
    val message: String,
    val isRetryable: Boolean
) : ValvoLixResult() {
    override fun toString() =
        "Failure(errorCode=$errorCode, message=$message, isRetryable=$isRetryable)"
}
