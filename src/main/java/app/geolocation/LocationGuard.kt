/*
 * Holds an ApiConfig as locationEnforcer while acting as an Analytics implementation.
 */
package app.geolocation

import api.ApiConfig
import app.betslip.Analytics

class LocationGuard(
    val locationEnforcer: ApiConfig
) : Analytics
