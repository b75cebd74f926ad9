package com.cylanix.libs.geolocationsdk.events

import com.cylanix.libs.geolocationsdk.logging.FlowIdentifier

/**
 * Asks for the last token that passed for a region, session and product (its code).
 */
data class FindLastSuccessfulJWT(
    val region: String,
    val sessionId: String,
    val product: String,
    val flowIdentifier: FlowIdentifier,
)
