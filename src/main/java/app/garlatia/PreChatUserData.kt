/*
 * Holds user, product and OS details as strings; device defaults to the hardware model from
 * Build.MODEL.
 */
package app.garlatia

import android.os.Build

data class PreChatUserData(
    val userId: String,
    val firstName: String,
    val lastName: String,
    val email: String,
    val product: String,
    val osVersion: String,
    val device: String = Build.MODEL,
    val isAuthenticated: String,
)
