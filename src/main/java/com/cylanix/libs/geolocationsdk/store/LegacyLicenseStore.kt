package com.cylanix.libs.geolocationsdk.store

/**
 * The in-memory licence store of the solution parameters store.
 */
class LegacyLicenseStore : ILegacyLicenseStore
