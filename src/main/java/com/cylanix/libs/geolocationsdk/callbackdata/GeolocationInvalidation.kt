package com.cylanix.libs.geolocationsdk.callbackdata

/**
 * Why the SDK invalidated a passed geolocation (passed to the app's callback); callers use no
 * members of it.
 */
interface GeolocationInvalidation
