package app.geolocation

import config.ApiConfig
import app.betslip.Analytics

/**
 * This only carries the ApiConfig it was built with.
 */
class LocationGuard(
    val locationEnforcer: ApiConfig
) : Analytics
