/*
 * Top-level config that bundles a version, a WalletConfig, a MenuItem list and a Footer.
 */
package app.sybetix

data class PriroVoConfig(
  val version: String,
  val walletConfig: WalletConfig,
  val items: List<MenuItem>,
  val footer: Footer,
  val analyticVendors: List<String>?
)
