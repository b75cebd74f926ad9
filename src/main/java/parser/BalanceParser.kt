package parser

import org.json.JSONObject

/**
 * Reads the list that a wallet API response holds under [key] (WalletBalanceParser:
 * "wallet_balances"; app.wallet2.WalletJsonParser.WALLETS, the free bets: "wallets"), each
 * element read by the subclass's parseBalance, in the array's order.
 * A missing key or a wrong type throws JSONException.
 */
abstract class BalanceParser<T>(val key: String) {

    abstract fun JSONObject.parseBalance(): T

    fun parse(json: String): List<T> {
        val array = JSONObject(json).getJSONArray(key)
        return (0 until array.length()).map { array.getJSONObject(it).parseBalance() }
    }
}
