/*
 * Carries one non-null user id string, preserved by @Keep through shrinking.
 */
package com.cylanix.libs.appsflyer.plugin.dto

import androidx.annotation.Keep

@Keep
data class AppsFlyerSetUserIdRequest(val userId: String)
