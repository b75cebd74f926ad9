package app.auth4

data class ResponseData(
    val isSuccessful: Boolean,
    val code: Int,
    val body: String?,
    val errorBody: String?,
    val headers: Map<String, String>
)
