/*
 * Starts RegionSelectorActivity with extras for the live regions as Gson JSON, the country code,
 * the product label and the external URL. It then suspends on RegionSelectorNavigation.awaitResult
 * and returns that value. A null context logs an error and returns null without starting anything.
 */
package app.region

import android.content.Context
import android.content.Intent
import android.util.Log
import app.model.ProductType
import com.cylanix.libs.coremodules.regions.data.RegionData as Region
import com.cylanix.libs.coremodules.regions.ui.RegionSelectorActivity
import com.google.gson.Gson
import regions.RegionSelectorNavigation

public class RegionSelectorLauncher() {
    public suspend fun launchRegionSelector(
        context: Context?,
        liveRegions: List<Region>,
        countryCode: String,
        product: ProductType,
        externalUrl: String?,
    ): Any? {
        if (context == null) {
            Log.e("RegionSelector", "Missing application context")
            return null
        }

        val intent = Intent(context, RegionSelectorActivity::class.java)
        intent.putExtra("live_regions", Gson().toJson(liveRegions))
        intent.putExtra("country_code", countryCode)
        intent.putExtra("product_code", product.label)
        intent.putExtra("external_url", externalUrl)
        // NEW_TASK lets a non-Activity context, such as the application context, start the
        // activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)

        // Suspends until the region selector reports its outcome
        return RegionSelectorNavigation.awaitResult()

    }
}
