package app.wallet2

import Vh.W_2
import Yh.f_2
import okhttp3.ResponseBody

interface FreeBetsApi {

    /**
     * Returns the raw body, which the caller has to parse.
     */
    @f_2("/account/wallet/free-bets")
    suspend fun getFreeBets(): W_2<ResponseBody>
}
