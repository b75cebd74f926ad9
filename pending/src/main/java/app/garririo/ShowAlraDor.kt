/*
 * Shows the REALITY_CHECK screen on the shared GarriRioRoot presenter with the header and footer
 * flags from data, then suspends until its job ends.
 */
package app.garririo

import app.gaming.GarriRioRoot
import app.gaming.GarriRioScreen
import com.cylanix.unifiedmodules.garririo.plugin.GarriRioDTO as GarriRioData

suspend fun showAlraDor(
    data: GarriRioData
) {
    val rgClient = GarriRioRoot.instance
    val job = rgClient.presenter.show(
        GarriRioScreen.REALITY_CHECK,
        null,
        showHeader = data.showHeader,
        showFooter = data.showFooter
    )
    // Registered before await so that alraDorManager runs validateIntervalLocked once the screen's
    // job completes.
    job.doOnCompletion {
        rgClient.alraDorManager.run { validateIntervalLocked() }
    }
    job.await()
}
