/*
 * Carries just a package name string, preserved by @Keep through shrinking.
 */
package com.cylanix.libs.appinfo.plugin

import androidx.annotation.Keep

@Keep
data class AppInfoDTO(val packageName: String)
