/*
 * Holds three no-op composable lambdas; the object creates each once, so every reference gets that
 * same instance.
 */
package com.telrofen.welcome_sdk.ui.id_capture.view

import androidx.compose.runtime.Composable

internal object `ComposableSingletons$IncodeIconButtonKt` {

    internal val lambda_1: @Composable () -> Unit = {}

    internal val lambda_2: @Composable () -> Unit = {}

    internal val lambda_3: @Composable () -> Unit = {}
}
