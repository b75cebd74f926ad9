/*
 * Gives BalanceParser the wallet_balances name and a mapping of one JSON object to a wallet
 * Balance.
 */
package wallet.api

import app.wallet.model.Balance as WalletBalance
import org.json.JSONObject
import parser.BalanceParser

object WalletBalanceParser : BalanceParser<WalletBalance>("wallet_balances") {

    /**
     * A missing field throws JSONException.
     */
    override fun JSONObject.parseBalance() = WalletBalance(
        currency = getString("currency"),
        balance = getDouble("balance").toFloat(),
        accountType = getString("account_type")
    )
}
