package app.jurisdiction

import Vh.W_2
import Yh.f_2
import Yh.i_2
import Yh.s_2
import okhttp3.ResponseBody

/**
 * Looks up a user's jurisdiction for a product, with the auth token passed on every call.
 */
interface JurisdictionApi {
    @f_2("users/{userId}/jurisdictions/{jurisdiction}/product/{product}")
    suspend fun getJurisdiction(
        @s_2("userId") userId: String,
        @s_2("jurisdiction") jurisdiction: String?,
        @s_2("product") product: String,
        @i_2("X-Auth-Token") authToken: String,
    ): W_2<ResponseBody>
}
