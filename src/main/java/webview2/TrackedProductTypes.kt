package webview2

import app.model.CasinoProduct
import app.model.ProductType
import app.model.SportsbookProduct

/**
 * The two product types whose signed-in sessions the core web view keeps alive on touch: a touch
 * on the page resets the account coordinator's time-on-site tracking only for these. They are the
 * two account products of app.model (the region service lists them first and second).
 */
object TrackedProductTypes {
    val primaryType: ProductType = SportsbookProduct.instance
    val secondaryType: ProductType = CasinoProduct.instance
}
