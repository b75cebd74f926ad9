/*
 * Shows the DEPOSIT_LIMITS screen on the shared GarriRioRoot presenter with the header and footer
 * flags from data, suspending until its job completes.
 */
package app.garririo

import app.gaming.GarriRioRoot
import app.gaming.GarriRioScreen
import com.cylanix.unifiedmodules.garririo.plugin.GarriRioDTO as GarriRioData

suspend fun showDepositLimits(
    data: GarriRioData
) {
    val rgClient = GarriRioRoot.instance
    rgClient.presenter.show(
        GarriRioScreen.DEPOSIT_LIMITS,
        null,
        showHeader = data.showHeader,
        showFooter = data.showFooter
    ).await()
}
