package wallet.container

import com.cylanix.unifiedmodules.wallet.plugin.dto.TopUpFundsRequest
import com.cylanix.unifiedmodules.wallet.plugin.dto.TopUpResponse
import messaging.ResultCallback

suspend fun WalletContainer.topUpFunds(
    request: TopUpFundsRequest,
    callback: ResultCallback?,
) {
    // The amount may be null and goes into the response unchanged.
    val toppedUpAmount: Float? = wallet.topUpFunds(
        topUpAmount = request.topUpAmount,
        balanceRequired = request.balanceRequired,
    )
    // Called only after topUpFunds returns; if it throws, the plug-in's exception handler answers
    // the page with the error.
    callback?.success(
        gson.toJson(TopUpResponse(
            toppedUpAmount,
        )
    ))
}
