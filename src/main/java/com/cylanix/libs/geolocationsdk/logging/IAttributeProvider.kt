package com.cylanix.libs.geolocationsdk.logging

/**
 * Gives the attributes that the log handler adds to what it logs.
 */
interface IAttributeProvider {
    fun getAttributes(): Map<String, Any?>
}
