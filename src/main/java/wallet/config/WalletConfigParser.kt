/*
 * Turns a JSON string into a PriroVoConfig by reading the version, handing wallet, menu items and
 * footer to the injected parsers, and collecting analytic vendors. Null or blank input gives an
 * empty ParseResult, and any Throwable raised during parsing is returned as the result's error
 * instead of being thrown.
 */
package wallet.config

import app.sybetix.PriroVoConfig
import app.dispatch3.DispatchAdapter
import app.geolocation.FooterFeature
import app.geolocation.WalletFeature
import org.json.JSONObject

class WalletConfigParser(
    private val walletConfigParser: WalletFeature,
    private val footerConfigParser: FooterFeature,
    private val menuConfigParser: DispatchAdapter
) {

    suspend fun parseConfig(jsonConfig: String?): ParseResult {

        if (jsonConfig.isNullOrBlank()) {
            return ParseResult()
        }

        return try {
            val jsonObj = JSONObject(jsonConfig)

            // getString and getJSONArray("items") throw when the key is missing, so version and
            // items are required.
            val version = jsonObj.getString("version")
            val wallet = walletConfigParser.parseWallet(jsonObj)
            val menu = menuConfigParser.parseSections(jsonObj.getJSONArray("items"))
            val footer = footerConfigParser.parseFooter(jsonObj)

            // This key is optional: an absent array gives an empty list, and ["a","b"] gives
            // listOf("a","b").
            val analyticVendors = jsonObj.optJSONArray("analyticVendors")
                ?.let { array ->
                    (0 until array.length()).map { index ->
                        array.getString(index)
                    }
                } ?: emptyList()

            ParseResult(
                PriroVoConfig(
                    version = version,
                    walletConfig = wallet,
                    items = menu,
                    footer = footer,
                    analyticVendors = analyticVendors
                )
            )
        } catch (e: Throwable) {

            ParseResult(error = e)
        }
    }
}
