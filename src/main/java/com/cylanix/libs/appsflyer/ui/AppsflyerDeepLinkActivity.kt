/*
 * Shows a splash and then composed content while a lifecycle-bound coroutine runs the deep-link
 * handler. Three lazy members share one initializer type, told apart only by an integer argument.
 */
package com.cylanix.libs.appsflyer.ui

import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.lifecycle.lifecycleScope
import app.deeplink.DeepLinkFactory as DeepLinkActivityInitializer
import app.deeplink.DeepLinkViewModel
import kotlinx.coroutines.launch

class AppsflyerDeepLinkActivity : ComponentActivity() {
  /**
   * Unlike the two synchronized lazies below, this one must be first read on a single thread.
   */
  val deepLinkFactory by lazy(LazyThreadSafetyMode.NONE, DeepLinkActivityInitializer(this, 2))
  val portalProvider by lazy(LazyThreadSafetyMode.SYNCHRONIZED, DeepLinkActivityInitializer(this, 0))
  val viewModelFactory by lazy(LazyThreadSafetyMode.SYNCHRONIZED, DeepLinkActivityInitializer(this, 1))

  /** The splash's view model (made by [deepLinkFactory]). */
  val viewModel: DeepLinkViewModel get() = deepLinkFactory as DeepLinkViewModel

  override fun onNewIntent(intent: Intent) {
    super.onNewIntent(intent)
    // Replaces the stored intent, so later getIntent calls return this intent instead of the
    // launch one.
    setIntent(intent)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    // Runs before super.onCreate so the splash screen can take over the window first.
    installSplashScreen()
    enableEdgeToEdge()
    super.onCreate(savedInstanceState)
    // The coroutine is cancelled when the activity is destroyed.
    lifecycleScope.launch {
      handleDeepLink(this@AppsflyerDeepLinkActivity)
    }
    setContent {
      DeepLinkScreen(this)
    }
  }
}
