package app.biometrics.model

import java.io.Serializable

/**
 * The texts of the dialog shown before the biometric prompt (promote-and-set); a null or blank
 * text falls back to the app's default.
 */
data class AlertData(
    val primaryVisible: Boolean,
    val title: String?,
    val message: String?,
    val primaryText: String?,
    val secondaryText: String?
) : Serializable
