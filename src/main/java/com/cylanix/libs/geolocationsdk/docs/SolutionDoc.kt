package com.cylanix.libs.geolocationsdk.docs

/**
 * The server's parameters for the geolocation solution of a region and product. Their expiry
 * check can be bypassed per doc; attributes are what the log handler records of it.
 */
abstract class SolutionDoc {
    var bypassExpiryCheck: Boolean = false

    abstract val attributes: Map<String, Any?>
}
