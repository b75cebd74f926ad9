package wallet.config

import app.geolocation.FooterFeature
import app.geolocation.WalletFeature
import app.sybetix.Footer
import app.sybetix.WalletConfig
import org.json.JSONObject

// What WalletConfigParser calls on its parsers: their static parsers of the config's parts.

fun WalletFeature.parseWallet(json: JSONObject): WalletConfig = WalletFeature.parseWallet(json)

fun FooterFeature.parseFooter(json: JSONObject): Footer = FooterFeature.parseFooter(json)
