package com.telrofen.welcome_sdk.ui.id_capture.view

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

// Help and close buttons stacked in a Box, both with no-op click handlers.
internal object IncodeIconButtonLambda3 {
  val content: @Composable () -> Unit = {
    Box(Modifier) {
      IncodeHelpButton {}
      // Drawn after the help button, so it sits on top where they overlap.
      IncodeCloseButton {}
    }
  }
}
