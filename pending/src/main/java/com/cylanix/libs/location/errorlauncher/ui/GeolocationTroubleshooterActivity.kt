package com.cylanix.libs.location.errorlauncher.ui

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.lifecycle.lifecycleScope
import app.ui2.GeolocationTroubleshooterViewModel
import app.ui2.LifecycleCollector
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * The geolocation troubleshooter, started by the location-error launcher with the page's retry
 * limit as "retry_limit". Koin builds the view model with that limit (ModuleDefinitions 0); while
 * the activity is started its state is collected (LifecycleCollector).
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
    }
}
