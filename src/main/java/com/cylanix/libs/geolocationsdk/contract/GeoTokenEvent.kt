package com.cylanix.libs.geolocationsdk.contract

/**
 * The user's geolocation token changed. Observers take it as a signal; it carries nothing they
 * read.
 */
interface GeoTokenEvent
