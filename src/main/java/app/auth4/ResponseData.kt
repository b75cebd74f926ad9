package app.auth4

data class ResponseData(
    val isSuccessful: Boolean,
    val code: Int,
    val body: String?,
    val errorBody: String?,
    val headers: Map<String, String>
) {
    /** isSuccessful, as LoginController reads it. */
    val successful: Boolean get() = isSuccessful

    /** The HTTP status code (code), as LoginController reads it. */
    val status: Int get() = code

    /** The error body, which LoginController hands to NetworkFailure(errorBody); null when there is none. */
    val message: String? get() = errorBody
}
