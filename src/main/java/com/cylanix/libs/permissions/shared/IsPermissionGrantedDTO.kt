package com.cylanix.libs.permissions.shared

import androidx.annotation.Keep

/**
 * A permission bridge's answer to the page's requestPermission: whether the permission is granted.
 */
@Keep
data class IsPermissionGrantedDTO(val granted: Boolean)
