/*
 * Shows an age-blocking screen in the app theme, following the system dark mode setting. Both
 * screen callbacks trigger a back press, so they reach the dispatcher's back handling, such as the
 * callback added in onCreate.
 */
package com.cylanix.libs.appstoreaccountabilityact.presentation

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.addCallback
import androidx.activity.compose.setContent
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.currentComposer
import app.games.category.BaseCategory
import app.wellazo.AgeBlockingScreen
import theme.AppTheme
import app.ui2.IndexedConsumer as BackPressHandler

class AgeBlockingActivity : ComponentActivity() {
  companion object {}

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Tied to this activity's lifecycle, so the callback is removed when the activity is
    // destroyed.
    onBackPressedDispatcher.addCallback(this, onBackPressed = BackPressHandler(this, 4)::invoke)
    setContent {
      AppTheme(BaseCategory.INSTANCE, isSystemInDarkTheme()) {
        AgeBlockingScreen({ onBackPressedDispatcher.onBackPressed() }, { onBackPressedDispatcher.onBackPressed() })(currentComposer, 0)
      }
    }
  }
}
