package com.cylanix.libs.location.errorlauncher.ui

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.lifecycle.lifecycleScope
import app.ui2.GeolocationTroubleshooterViewModel
import app.support.AppHelpers
import app.ui2.LifecycleCollector
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import theme.AppTheme
import troubleshooter.TroubleshooterAction

/**
 * The geolocation troubleshooter, started by the location-error launcher with the page's retry
 * limit as "retry_limit". Koin builds the view model with that limit (ModuleDefinitions 0); while
 * the activity is started its state is collected (LifecycleCollector) and drawn
 * (AppHelpers.ActionContent, in the app theme of the state's branding).
 */
class GeolocationTroubleshooterActivity : ComponentActivity() {

    val viewModel: GeolocationTroubleshooterViewModel by viewModel {
        parametersOf(intent.getIntExtra("retry_limit", 0))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycleScope.launch {
            LifecycleCollector.collect(this@GeolocationTroubleshooterActivity)
        }
        setContent {
            val state by viewModel.uiState.collectAsState()
            AppTheme(state.branding, isSystemInDarkTheme()) {
                AppHelpers.ActionContent(state, ::onAction)
            }
        }
    }

    /** Runs a button of the screen (troubleshooter.GeolocationTroubleshooterContent). */
    private fun onAction(action: Any?) {
        when (action) {
            TroubleshooterAction.TryAgain -> viewModel.onTryAgain()
            TroubleshooterAction.ContactSupport -> viewModel.onContactSupport()
            TroubleshooterAction.Dismiss -> viewModel.onDismiss()
            TroubleshooterAction.GoToSettings -> startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
        }
    }
}
