/*
 * Declares the contract the legacy GeoComply location step relies on: it writes a status on each
 * status change, the parsed doc after a server answer, and a failure doc when that request throws.
 * On IN_PROGRESS it reads the stored token's fields back to decide whether the flow can skip a
 * fresh geolocation.
 */
package com.cylanix.libs.geolocationsdk.store

import com.cylanix.libs.geolocationsdk.docs.LegacyGeoComplyLocationDoc
import com.cylanix.libs.geolocationsdk.docs.LocationErrorMessage
import com.cylanix.libs.geolocationsdk.events.GeolocationFailedDoc
import com.cylanix.libs.geolocationsdk.events.GeolocationFailedEvent
import com.cylanix.libs.geolocationsdk.geocomply.LocationRetryStatus
import com.cylanix.libs.geolocationsdk.geocomply.LocationStatus
import java.util.Date

/**
 * Keeps the latest location doc (its token, result, region, session, products, expiry and user
 * messages), the location status and the last failed doc request.
 */
interface ILocationStore {
    /**
     * The location step calls this only with a doc that parsed, then stores VERIFIED or
     * NOT_VERIFIED from its result.
     */
    fun storeLocationData(locationDoc: LegacyGeoComplyLocationDoc)
    fun forgetAllLocationData()
    /**
     * Must hold alongside a true result, a matching region and session, and an expiry later than
     * now before a stored token is reused.
     */
    fun isValidForProduct(product: String): Boolean
    fun setCrossSellFromProduct(product: String?)
    /**
     * The location step passes the ApiError code here, or -1 for any other exception.
     */
    fun storeLocationFailure(failureEvent: GeolocationFailedDoc)
    fun getJWTErrorReasons(): String?
    fun getCrossSellFromProduct(): String?
    fun getAllowableProducts(): List<String>?
    fun storeLocationStatus(status: LocationStatus)
    fun getLocationStatus(): LocationStatus
    fun getLocationFailure(): GeolocationFailedEvent?
    val locationFailureRegion: String?
    val locationFailureSession: String?
    val locationFailureCode: Int?
    val product: String?
    val products: List<String>?
    fun getJWT(): String?
    fun getJWTUserMessages(): ArrayList<LocationErrorMessage>?
    fun getJWTResult(): Boolean?
    fun getJWTExpiry(): Date?
    fun getJWTGeolocateIn(): Int?
    fun getJWTIPAddress(): String?
    fun getJWTRegion(): String?
    fun getJWTSession(): String?
    fun getJWTRetriable(): LocationRetryStatus?
    val attributes: Map<String, Any?>
    val legacyGeoComplyLocationDoc: LegacyGeoComplyLocationDoc?
    val scheduleBuffer: Long?
}
