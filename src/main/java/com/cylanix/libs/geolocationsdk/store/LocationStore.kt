/*
 * Holds the latest location document, saved as JSON in shared preferences and cached in memory. It
 * also keeps a verification status and a failure record in memory only. Reads go through
 * locationData, which parses the saved string only while the cache is empty. Writes go through
 * saveLocationData or clearLocationData, which update the cache and commit at once. Most getters
 * return fields of the cached document, while getLocationStatus, getJWTRetriable, getJWTExpiry and
 * attributes derive values from it; forgetAllLocationData resets all three pieces of state and
 * posts a log event.
 */
package com.cylanix.libs.geolocationsdk.store

import keyvalue.SharedPreferencesStore as ProductSessionClearer
import app.eventbus.EventPoster
import com.cylanix.libs.geolocationsdk.docs.LegacyGeoComplyLocationDoc
import com.cylanix.libs.geolocationsdk.docs.LocationErrorMessage
import com.cylanix.libs.geolocationsdk.events.GeolocationFailedDoc
import com.cylanix.libs.geolocationsdk.events.GeolocationFailedEvent
import com.cylanix.libs.geolocationsdk.events.LogEvent
import com.cylanix.libs.geolocationsdk.featureflagging.FeatureFlag
import com.cylanix.libs.geolocationsdk.featureflagging.IFeatureFlagManager
import com.cylanix.libs.geolocationsdk.geocomply.LocationRetryStatus
import com.cylanix.libs.geolocationsdk.geocomply.LocationStatus
import com.cylanix.libs.geolocationsdk.utils.ellipsizeMiddle
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Every preferences access casts valueStore.keyValueStore to the aliased SharedPreferencesStore
 * type, so it must be that type or each read and write throws ClassCastException.
 */
class LocationStore(
    private val valueStore: IKeyValueStoreManager,
    private val bus: EventPoster,
    private val featureFlagManager: IFeatureFlagManager,
) : ILocationStore {

    companion object {
        private const val LOCATION_DATA = "LatestLocationData"
    }

    /**
     * Null means not yet loaded, cleared, or parse returned null; in each case the next read
     * parses the saved string again.
     */
    private var mLocationData: LegacyGeoComplyLocationDoc? = null
    /**
     * Set by storeLocationStatus or derived on the first getLocationStatus call, and never saved,
     * so a new instance starts without it.
     */
    private var mLocationStatus: LocationStatus? = null
    /**
     * Set only by storeLocationFailure and never saved.
     */
    private var mLocationFailure: GeolocationFailedDoc? = null

    override fun storeLocationData(locationDoc: LegacyGeoComplyLocationDoc) =
        saveLocationData(locationDoc)

    override fun forgetAllLocationData() {
        clearLocationData()
        // mLocationStatus is cleared, so getLocationStatus no longer returns the last stored
        // status.
        mLocationStatus = null
        mLocationFailure = null
        bus.postSticky(
            LogEvent(
                "ForgetAllLocationData",
                mapOf("message" to "Location Data removed from store"))
        )
    }

    override fun isValidForProduct(product: String): Boolean {
        // False when no document is cached or saved.
        return locationData()?.isValidForProduct(product) ?: false
    }

    override fun setCrossSellFromProduct(product: String?) {
        // Changes the cached document in place, then saves it; does nothing when no document
        // exists.
        locationData()?.let {
            it.setCrossSellFromProduct(product)
            storeLocationData(it)
        }
    }

    override fun storeLocationFailure(failureEvent: GeolocationFailedDoc) {
        mLocationFailure = failureEvent
    }
    override fun getJWTErrorReasons(): String? = locationData()?.errorReasons
    override fun getCrossSellFromProduct(): String? = locationData()?.crossSellFromProduct
    override fun getAllowableProducts(): List<String>? = locationData()?.allowableProducts

    private fun locationData(): LegacyGeoComplyLocationDoc? {
        // Preferences are read only while the cache is null, so a change written to the saved
        // string by other code is not seen while a document is cached.
        mLocationData ?: run {
            mLocationData =
                LegacyGeoComplyLocationDoc.parse((valueStore.keyValueStore as ProductSessionClearer).sharedPreferences.getString(LOCATION_DATA, ""))
        }
        return mLocationData
    }

    private fun saveLocationData(data: LegacyGeoComplyLocationDoc?) {
        mLocationData = data
        with((valueStore.keyValueStore as ProductSessionClearer).sharedPreferences.edit()) {
            // commit writes synchronously before returning, and its Boolean result is ignored.
            putString(LOCATION_DATA, data?.toJSONString() ?: "")
            commit()
        }
    }

    private fun clearLocationData() {
        mLocationData = null
        with((valueStore.keyValueStore as ProductSessionClearer).sharedPreferences.edit() )  {
            putString(LOCATION_DATA, "")
            commit()
        }
    }

    override fun storeLocationStatus(status: LocationStatus) {
        mLocationStatus = status
    }

    override fun getLocationStatus(): LocationStatus {
        // A stored status wins. Otherwise the status comes from the document's result and is
        // cached, so later document changes leave it as it is until storeLocationStatus or
        // forgetAllLocationData. With neither a status nor a document, LOGGED_OUT is returned.
        mLocationStatus ?: locationData()?.apply {
            mLocationStatus = if (result) LocationStatus.VERIFIED else LocationStatus.NOT_VERIFIED
        }
        return mLocationStatus ?: LocationStatus.LOGGED_OUT
    }

    override fun getLocationFailure(): GeolocationFailedEvent? {
        return mLocationFailure?.event
    }

    override val locationFailureRegion: String?
        get() = mLocationFailure?.region
    override val locationFailureSession: String?
        get() = mLocationFailure?.sessionId
    override val locationFailureCode: Int?
        get() = mLocationFailure?.event?.errorCode

    override val product: String?
        get() = locationData()?.product

    override val products: List<String>?
        get() = locationData()?.products

    override fun getJWT(): String? = locationData()?.jwt

    override fun getJWTUserMessages(): ArrayList<LocationErrorMessage>? = locationData()?.userMessages

    override fun getJWTResult(): Boolean? = locationData()?.result

    override fun getJWTExpiry(): Date? =
        if (featureFlagManager.getFeatureFlagValue(FeatureFlag.CalculateGeoComplyRefreshDateFromDeviceTime).asBoolean) {
            locationData()?.calculatedExpiry
        } else {
            locationData()?.expires
        }

    override fun getJWTGeolocateIn(): Int? = locationData()?.geolocateIn

    override fun getJWTIPAddress(): String? = locationData()?.ipAddress

    override fun getJWTRegion(): String? = locationData()?.region

    override fun getJWTSession(): String? = locationData()?.sessionId

    override fun getJWTRetriable(): LocationRetryStatus? {
        // Cases are tested in order. For result false with two user messages, MULTIPLE is returned
        // even if both are retriable; with one message, hasOnlyRetriableErrors picks TRUE or
        // FALSE. With no document the result is null.
        return when {
            //  Location verified so not retriable.
            locationData()?.result ?: false -> LocationRetryStatus.NA
            //  More than one error.
            !(locationData()?.result ?: true) && (locationData()?.userMessages?.size ?: 0) > 1 -> LocationRetryStatus.MULTIPLE
            //  Only retriable errors.
            !(locationData()?.result ?: true) && (locationData()?.hasOnlyRetriableErrors() == true) -> LocationRetryStatus.TRUE
            //  A non-retriable error.
            !(locationData()?.result ?: true) && (locationData()?.hasOnlyRetriableErrors() == false) -> LocationRetryStatus.FALSE
            else -> null
        }
    }

    override val attributes: Map<String, Any?>
        get() = buildMap {
            put("cachedJWT", legacyGeoComplyLocationDoc?.jsonLocationDoc)
            put("encodedJWT", getJWT()?.ellipsizeMiddle())
            put("cachedIP", getJWTIPAddress())
            // The refresh date is expires minus scheduleBuffer, formatted in UTC: expires at
            // 1,000,000 ms with a 60,000 ms buffer gives 940,000 ms, shown as
            // 1970-01-01T00:15:40.000Z. It is null if either value is missing, and it always uses
            // expires, never the flag-selected expiry.
            put("cachedJWTRefreshDate",
                legacyGeoComplyLocationDoc?.scheduleBuffer?.let { buffer ->
                    legacyGeoComplyLocationDoc?.expires?.time?.minus(buffer)
                }?.let { refreshDate ->
                    val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault()).apply {
                        timeZone = TimeZone.getTimeZone("UTC")
                    }
                    sdf.format(Date(refreshDate))
                }
            )
        }

    override val legacyGeoComplyLocationDoc: LegacyGeoComplyLocationDoc?
        get() = locationData()

    override val scheduleBuffer: Long?
        get() = locationData()?.scheduleBuffer
}
