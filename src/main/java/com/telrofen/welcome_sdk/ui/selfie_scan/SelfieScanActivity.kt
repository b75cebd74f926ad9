/*
 * Hosts the selfie scan screen. start() packs a SelfieScan into the launching intent, and
 * safeOnCreate reads it back before anything else uses it. The view model and dependency provider
 * are built lazily from that SelfieScan and Koin. Both are then handed, with the activity, to
 * SelfieScanModuleScreen inside a Koin context and the light theme. Cancellation results come from
 * CancelledResultProvider through the config override.
 */
package com.telrofen.welcome_sdk.ui.selfie_scan

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.telrofen.welcome_sdk.DisplayMode
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.commons.theme.IncodeTheme
import com.telrofen.welcome_sdk.modules.Modules
import com.telrofen.welcome_sdk.modules.SelfieScan
import com.telrofen.welcome_sdk.ui.BaseActivity
import com.telrofen.welcome_sdk.ui.selfie_scan.di.SelfieScanDependencyProvider
import com.telrofen.welcome_sdk.ui.selfie_scan.viewmodel.InitSelfieScanViewModel
import androidx.camera.view.PreviewView as n_2
import org.koin.compose.KoinContext
import timber.log.Timber

internal class SelfieScanActivity : BaseActivity() {

    companion object {
        @JvmStatic
        fun start(context: Context, selfScan: SelfieScan) {
            context.startActivity(Intent(context, SelfieScanActivity::class.java).apply {
                putExtra(EXTRA_SELFIE_SCAN, selfScan)
            })
        }

        private const val EXTRA_SELFIE_SCAN = "extra_selfie_scan"
    }

    /**
     * Set only in safeOnCreate; reading it earlier throws, which is why the view model and
     * provider below are lazy.
     */
    private lateinit var selfieScan: SelfieScan
    private val viewModelLazy = lazy {
        InitSelfieScanViewModel(
            getKoin().get<IncodeWelcome.InternalConfig>(),
            selfieScan,
            screenNameHolder
        )
    }
    private val viewModel by viewModelLazy
    /**
     * Built on first access from the activity, a new n_2 preview view created on it, and the fixed
     * face size constraint.
     */
    private val providerLazy = lazy {
        SelfieScanDependencyProvider(
            getKoin(), selfieScan
        ).init(
            this@SelfieScanActivity,
            n_2(this@SelfieScanActivity),
            SelfieGuidelineSpecs.getFaceSizeConstraint(),
            this@SelfieScanActivity
        )
    }
    private val dependencyProvider by providerLazy

    /**
     * Copies the base config, turning off log collection and orientation change requests.
     */
    override val config: Config
        get() = super.config.copy(
            isCollectLogsEnabled = false,
            requestOrientationChanges = false,
            cancelledIdResultProvider = CancelledResultProvider
        )

    override fun getModule(): Modules = Modules.SELFIE

    override fun safeOnCreate(savedInstanceState: Bundle?) {
        super.safeOnCreate(savedInstanceState)

        // Without the extra the activity finishes and returns, so setContent never runs and the
        // lazies never read the unset selfieScan.
        intent.getParcelableExtra<SelfieScan>(EXTRA_SELFIE_SCAN)?.let {
            selfieScan = it
        } ?: run {
            Timber.e("SelfieScan must not be null.")
            finish()
            return
        }

        handleScreenChanges()

        setContent(null) {
            KoinContext(getKoin()) {
                IncodeTheme.ThemeContent(DisplayMode.LIGHT) {
                    SelfieScanModuleScreen(
                        dependencyProvider,
                        viewModel,
                        this@SelfieScanActivity
                    )
                }
            }
        }
    }
}
