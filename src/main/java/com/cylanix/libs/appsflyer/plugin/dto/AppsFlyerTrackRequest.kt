/*
 * Pairs an event name with a non-null map of property values.
 */
package com.cylanix.libs.appsflyer.plugin.dto

import androidx.annotation.Keep

@Keep
data class AppsFlyerTrackRequest(val name: String, val properties: Map<String, Any>)
