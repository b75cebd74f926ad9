package com.cylanix.libs.geolocationsdk.api

import com.cylanix.libs.geolocationsdk.config.SupportedSolutions

/**
 * The geolocation server's client. [mapSolution] gives the name under which a supported solution is
 * sent to the server (SwitchLambda's last kind hands it on).
 */
class GeolocationApiNetworkClient {
    companion object {
        @JvmStatic
        fun mapSolution(solution: SupportedSolutions): String = solution.name
    }
}
