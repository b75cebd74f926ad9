package com.telrofen.welcome_sdk.ui.permissions

/**
 * The mandatory-permission screens' contract: its view is told when the user asks for the app's
 * settings (AudioPermissionMandatoryDialog's button, before the dialog closes).
 */
interface PermissionsMandatoryContract {
    interface View {
        fun onBtnOpenSettingsClicked()
    }
}
