/*
 * Reads the CombinedConsent from the intent extra that start wrote, then asks Koin for the model
 * with that consent, screenNameHolder and this activity. It composes ConsentScreen inside a Koin
 * context and the light theme. The start method and safeOnCreate share the extra key, so both must
 * use the same one.
 */
package com.telrofen.welcome_sdk.ui.combined_consent

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.telrofen.welcome_sdk.DisplayMode
import com.telrofen.welcome_sdk.commons.theme.IncodeTheme
import com.telrofen.welcome_sdk.modules.CombinedConsent
import com.telrofen.welcome_sdk.modules.Modules
import com.telrofen.welcome_sdk.results.CombinedConsentResult
import com.telrofen.welcome_sdk.results.ResultCode
import com.telrofen.welcome_sdk.ui.BaseActivity
import com.telrofen.welcome_sdk.ui.combined_consent.view.ConsentScreen
import org.koin.compose.KoinContext
import org.koin.core.parameter.parametersOf
import timber.log.Timber

/**
 * The screen of a flow's combined consent module (IncodeWelcome.openCombinedConsent): it shows
 * ConsentScreen over the model that Koin builds for the module (combinedConsentModule). The model
 * closes it once the consent is signed or has failed; leaving it publishes USER_CANCELLED.
 */
internal class CombinedConsentActivity : BaseActivity() {

    companion object {
        @JvmStatic
        fun start(context: Context, combinedConsent: CombinedConsent) {
            context.startActivity(Intent(context, CombinedConsentActivity::class.java).apply {
                putExtra(EXTRA_COMBINED_CONSENT, combinedConsent)
            })
        }

        private const val EXTRA_COMBINED_CONSENT = "extra_combined_consent"
    }

    override val config: Config
        get() = super.config.copy(cancelledIdResultProvider = { CombinedConsentResult(ResultCode.USER_CANCELLED) })

    override fun getModule(): Modules = Modules.COMBINED_CONSENT

    override fun safeOnCreate(savedInstanceState: Bundle?) {
        super.safeOnCreate(savedInstanceState)

        // A missing extra logs, finishes and returns before any model or content is created.
        val combinedConsent = intent.getParcelableExtra<CombinedConsent>(EXTRA_COMBINED_CONSENT) ?: run {
            Timber.e("CombinedConsent must not be null.")
            finish()
            return
        }
        // Koin hands these three values to the definition by position, so their order must match
        // what the definition reads.
        val model = getKoin().get<CombinedConsentViewModel> { parametersOf(combinedConsent, screenNameHolder, this) }

        setContent(null) {
            // Lets composables inside resolve from this same Koin instance.
            KoinContext(getKoin()) {
                // The display mode is fixed to LIGHT here.
                IncodeTheme.ThemeContent(DisplayMode.LIGHT) {
                    ConsentScreen(model)
                }
            }
        }
    }
}
