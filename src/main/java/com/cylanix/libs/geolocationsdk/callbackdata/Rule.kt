package com.cylanix.libs.geolocationsdk.callbackdata

/**
 * The rule behind a troubleshooter of a rejected geolocation. Known when it is one of KnownRule.
 */
sealed class Rule {
    data class Known(val rule: KnownRule) : Rule()

    /** A rule name that is not one of KnownRule. */
    data class Unknown(val rule: String) : Rule()
}
