/*
 * Draws the bottom sheet by giving BottomSheetContent the shared PermissionBottomSheetEventHandler
 * object as its callback.
 */
package com.telrofen.welcome_sdk.ui.permission_onboarding.view

import androidx.compose.runtime.Composable

internal object PermissionBottomSheetRenderer {

    @Composable
    fun renderContent() {
        BottomSheetContent(PermissionBottomSheetEventHandler)
    }
}
