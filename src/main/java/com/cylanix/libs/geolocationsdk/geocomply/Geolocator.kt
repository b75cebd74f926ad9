package com.cylanix.libs.geolocationsdk.geocomply

import app.eventbus.TaggedEventBus
import com.cylanix.libs.geolocationsdk.usecases.LegacyGeoComplyLicenseUseCase
import com.cylanix.libs.geolocationsdk.usecases.LegacyGeoComplyLocationUseCase
import com.cylanix.libs.geolocationsdk.usecases.ManualFlowUseCase

/**
 * The GeoComply geolocation of the SDK: it holds the parts of the chain (the manual flow, the
 * licence and location use cases, the GeoComply client's API) on one bus, each of which works on the
 * bus's events from when it is made; the SDK keeps it for as long as it lives. Its fields are
 * filled when the SDK is made (GeolocationSdk.provideValue).
 */
class Geolocator {
    lateinit var flowUseCase: ManualFlowUseCase
    lateinit var licenseUseCase: LegacyGeoComplyLicenseUseCase
    lateinit var locationUseCase: LegacyGeoComplyLocationUseCase
    lateinit var api: GeoComplyAPI
    lateinit var bus: TaggedEventBus
}
