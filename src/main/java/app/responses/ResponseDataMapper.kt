package app.responses

import app.auth4.ResponseData
import okhttp3.ResponseBody
import retrofit2.Response

/**
 * Reads a Retrofit response into ResponseData: both bodies are read to text (so they are consumed
 * here), and the headers become a map in which a repeated name keeps its last value.
 */
fun Response<ResponseBody>.toResponseData(): ResponseData =
    ResponseData(
        isSuccessful = isSuccessful,
        code = code(),
        body = body()?.string(),
        errorBody = errorBody()?.string(),
        headers = headers().toMap()
    )
