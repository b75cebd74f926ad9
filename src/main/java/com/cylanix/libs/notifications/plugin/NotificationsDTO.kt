package com.cylanix.libs.notifications.plugin

import androidx.annotation.Keep

/**
 * The page's setUserId message to the notifications plug-in: the user id that Braze is switched to.
 */
@Keep
data class NotificationsDTO(val userId: String)
