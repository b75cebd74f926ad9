package com.cylanix.libs.geolocationsdk.usecases

/**
 * Sticky while a GeoComply geolocation request is being carried out.
 */
class ExecuteGeolocationRequest
