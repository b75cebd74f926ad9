/*
 * Converts one wallet JSON object into a FreeBet with its context rules through BalanceParser's
 * parseBalance hook. WALLETS is an instance built with the "wallets" variant.
 */
package app.wallet2

import app.wallet.model.ContextRule
import app.wallet.model.FreeBet
import parser.BalanceParser as Environment2
import org.json.JSONObject

class WalletJsonParser(variant: String) : Environment2<FreeBet>(variant) {

    companion object {
        val WALLETS = WalletJsonParser("wallets")
    }

    override fun JSONObject.parseBalance(): FreeBet {

        // Every key is required, so a missing one throws JSONException and aborts the whole
        // object.
        val id = this.getLong("id")
        val accountType = this.getString("account_type")
        val accountTypeId = this.getLong("account_type_id")
        // Narrowing to Float keeps about seven significant digits, so 12345678.9 becomes 12345679.
        val balance = this.getDouble("balance").toFloat()
        val currency = this.getString("currency")
        val description = this.getString("description")
        val expiry = this.getString("expiry")

        val array = this.getJSONArray("context_rules")

        val contextRules = (0 until  array.length()).mapTo(ArrayList()) {
            val contextObject = array.getJSONObject(it)

            val operand = contextObject.getString("operand_name")
            val operation = contextObject.getString("operation")

            // right operand
            val rightOperandArray = contextObject.getJSONArray("right_operand")
            // Operands keep their raw JSON types, so [1, "x"] yields Integer 1 and String "x".
            val rightOperands = (0 until rightOperandArray.length()).mapTo(ArrayList<Any>()) { index ->
                rightOperandArray.get(index)
            }
            ContextRule(operand, operation, rightOperands)

        }

        return FreeBet(id, accountType, accountTypeId, balance, currency, description, expiry, contextRules)
    }


}
