/*
 * Semantics block that sets no properties, passed with mergeDescendants on the scan button.
 */
package com.telrofen.welcome_sdk.ui.id_capture.view

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

internal object LetsScanSemanticsBlock : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) { /* no-op for semantics */ }
}
