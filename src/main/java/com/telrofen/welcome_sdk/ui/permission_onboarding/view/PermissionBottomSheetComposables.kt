/*
 * Holds a stored composable that draws the permission bottom sheet through
 * PermissionBottomSheetRenderer.
 */
package com.telrofen.welcome_sdk.ui.permission_onboarding.view

import androidx.compose.runtime.Composable

internal object PermissionBottomSheetComposables {
    internal val `lambda-1`: @Composable () -> Unit = {
        PermissionBottomSheetRenderer.renderContent()
    }
}
