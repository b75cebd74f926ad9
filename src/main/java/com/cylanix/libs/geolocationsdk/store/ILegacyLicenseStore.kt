package com.cylanix.libs.geolocationsdk.store

/**
 * Keeps the GeoComply licences apart from the solution parameters, so clearing the parameters
 * leaves them.
 */
interface ILegacyLicenseStore
