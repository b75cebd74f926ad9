package app.retrofit

import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Url

/**
 * Fetches the account hub's remote config (app.config6.ConfigResolver): a GET of the full config
 * URL, whose body the resolver reads as text.
 */
interface RemoteConfigApi {
    @GET
    suspend fun fetchConfig(@Url url: String): ResponseBody
}
