/*
 * Reads the regions, country, product and external link from the launching intent, decodes the
 * regions from JSON, and builds a localized availability title for Canada or the US. The parsed
 * regions and title go into the view model state, while the mapped game category and the title go
 * straight to the composed screen. A lifecycle-bound coroutine listens for view model events: an
 * external-link event opens the URL in a view intent, and a render-list event closes the activity.
 * Back presses are swallowed by a callback with an empty body.
 */
package com.cylanix.libs.coremodules.regions.ui

import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedCallback
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.ui.text.intl.Locale
import androidx.core.net.toUri
import androidx.lifecycle.lifecycleScope
import app.games.category.CasinoCategory.INSTANCE as CasinoCategory
import app.games.category.FantasyCategory.INSTANCE as FantasyCategory
import app.games.category.PredictsCategory.INSTANCE as PredictsCategory
import app.games.category.RacingCategory.INSTANCE as RacingCategory
import app.games.category.SportsCategory.INSTANCE as SportsCategory
import com.cylanix.libs.coremodules.regions.R
import com.cylanix.libs.coremodules.regions.data.RegionData
import com.google.gson.Gson
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import regions.regionScreenContent
import viewmodel.CallbackRequest
import viewmodel.RegionSelectorEvent

internal class RegionSelectorActivity : ComponentActivity() {

    /**
     * Scoped to this activity by viewModels; its state receives the parsed regions, and its events
     * drive navigation below.
     */
    internal val viewModel: CallbackRequest by viewModels()

    companion object {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Enabled with an empty body, so a back press neither finishes the activity nor reaches
        // earlier handlers.
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
            }
        }
        onBackPressedDispatcher.addCallback(callback)

        val jsonRegions = intent.getStringExtra("live_regions")
        val countryCode = intent.getStringExtra("country_code")
        val productCode = intent.getStringExtra("product_code")
        val externalUrl = intent.getStringExtra("external_url")

        // Null, empty or malformed JSON all yield an empty list; a parse failure is logged rather
        // than thrown.
        val regions = try {
            if (!jsonRegions.isNullOrEmpty()) {
                Gson().fromJson(jsonRegions, Array<RegionData>::class.java).toList()
            } else {
                emptyList()
            }
        } catch (e: Exception) {
            Log.e("RegionActivity", "Error parsing regions: ${e.message}")
            emptyList()
        }

        // The title is null when either extra is missing or empty, or when the country is neither
        // CA nor US; for example, SPORTSBOOK with CA picks the fav_CA string, which takes no
        // argument.
        val bettingAvailabilityText = if (productCode.isNullOrEmpty() || countryCode.isNullOrEmpty()) {
            null
        } else when (productCode) {
            "SPORTSBOOK" -> when (countryCode) {
                "CA" -> getString(R.string.betting_availability_title_fav_CA)
                "US" -> getString(R.string.betting_availability_title_fav_US)
                else -> null
            }

            else -> {
                // DFS and FUTURES map to fixed labels; any other code is lowercased and its first
                // letter title-cased with the US locale, so CASINO becomes Casino.
                val productCodeDisplay = when (productCode) {
                    "SPORTSBOOK" -> "Sports betting"
                    "DFS" -> "Fantasy"
                    "FUTURES" -> "Predicts"
                    else -> productCode.lowercase().replaceFirstChar {
                        if (it.isLowerCase()) it.titlecase(Locale("US").platformLocale) else it.toString()
                    }
                }
                // The display name fills the format argument of the CA or US non_fav string; any
                // other country gives null.
                when (countryCode) {
                    "CA" -> getString(R.string.betting_availability_title_non_fav_CA, productCodeDisplay)
                    "US" -> getString(R.string.betting_availability_title_non_fav_US, productCodeDisplay)
                    else -> null
                }
            }
        }

        // Map productCode to GameCategory
        val gameCategory = when (productCode) {
            "SPORTSBOOK" -> SportsCategory
            "DFS" -> FantasyCategory
            "RACING" -> RacingCategory
            "FUTURES" -> PredictsCategory
            "CASINO" -> CasinoCategory
            else -> FantasyCategory // Default fallback
        }

        // update applies the copy atomically; a null title is stored as an empty string, while the
        // screen below receives the raw nullable title.
        viewModel.state.update {
            it.copy(
                regions = regions.toPersistentList(),
                bettingAvailabilityText = bettingAvailabilityText.orEmpty()
            )
        }

        lifecycleScope.launch {
            // collectLatest cancels handling of an earlier event when a new one arrives;
            // collection ends when lifecycleScope is cancelled on destroy.
            viewModel.events.collectLatest { event ->
                when (event) {
                    is RegionSelectorEvent.OpenExternalLink -> {
                        // Without an external_url extra, the event is ignored.
                        externalUrl?.let { url ->
                            try {
                                startActivity(Intent(Intent.ACTION_VIEW, url.toUri()))
                            } catch (e: Exception) {
                                Log.e("RegionActivity", "Failed to open external link: ${e.message}")
                                // Retried once with the browsable category. A failure here is
                                // logged.
                                try {
                                    startActivity(Intent(Intent.ACTION_VIEW, url.toUri()).apply {
                                        addCategory(Intent.CATEGORY_BROWSABLE)
                                    })
                                } catch (e2: Exception) {
                                    Log.e("RegionActivity", "Failed to open external link: ${e2.message}")
                                }
                            }
                        }
                    }

                    is RegionSelectorEvent.RenderRegionList -> {
                        // A render-list event closes this screen without setting a result.
                        finish()
                    }
                }
            }
        }

        setContent {
            // The result of regionScreenContent is invoked at once inside setContent, with null as
            // its third argument.
            regionScreenContent(this, gameCategory, null, bettingAvailabilityText)()
        }
    }
}
