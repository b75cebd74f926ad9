package ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.compose.util.ComposeUtils

/**
 * Runs [callback] whenever [key] changes (ComposeUtils.RememberedEffect, called with the composer
 * in force), as the account menu's items report their expansion.
 */
@Composable
fun RememberedEffect(key: Boolean, callback: () -> Unit) {
    ComposeUtils.RememberedEffect(key, callback, currentComposer, 0)
}
