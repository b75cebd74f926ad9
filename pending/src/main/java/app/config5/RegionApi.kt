package app.config5

import Vh.W_2
import Yh.f_2
import Yh.i_2
import Yh.t_2
import okhttp3.ResponseBody

/**
 * latitude and longitude are nullable, so the request can be sent without coordinates.
 */
interface RegionApi {
    @f_2("fd-regions/region")
    suspend fun fetchRegion(
        @t_2("lat") latitude: Double?,
        @t_2("long") longitude: Double?,
        @i_2("x-country") country: String,
        @i_2("x-product") product: String,
        @i_2("x-client-version") clientVersion: String,
        @i_2("x-client-platform") clientPlatform: String
    ): W_2<ResponseBody>
}
