/*
 * Defers building a logging attribute map until getAttributes runs. It holds one value and a case
 * number, and passes the value to one of six static builders.
 */
package com.cylanix.libs.geolocationsdk.logging;

import com.cylanix.libs.geolocationsdk.GeolocationSdk;
import com.cylanix.libs.geolocationsdk.events.StartGeolocation;
import com.cylanix.libs.geolocationsdk.geocomply.GeoComplyAPI;
import com.cylanix.libs.geolocationsdk.radar.RadarManager;
import com.cylanix.libs.geolocationsdk.usecases.ManualFlowUseCase;
import com.cylanix.libs.geolocationsdk.usecases.SolutionSwitchboardUseCase;
import com.geocomply.client.GeoComplyClientException;

import io.radar.sdk.Radar;

import java.util.LinkedHashMap;
import java.util.Map;

// Shared attribute provider; caseId selects which one-argument builder is called.
public final class ErrorAttributeProvider implements IAttributeProvider {
    public final int caseId;
    public final Object value;

    /**
     * Takes the value first and the case second, the reverse of AttributeRouter's order.
     */
    public ErrorAttributeProvider(Object obj, int i) {
        this.caseId = i;
        this.value = obj;
    }

    /**
     * Cases 0 to 4 each name a builder, and 5 or any other number, including negatives, reaches
     * RadarManager.buildGcFailureMap. The value is cast only at this point, so a wrong type for
     * the case fails here on every call.
     */
    @Override
    public final Map getAttributes() {
        switch (this.caseId) {
            case 0:
                return LocationCacheLogHelper.buildCacheAttributes((LinkedHashMap) this.value);
            case 1:
                return ManualFlowUseCase.buildForceParams((StartGeolocation) this.value);
            case 2:
                return SolutionSwitchboardUseCase.buildErrorAttributes((Exception) this.value);
            case 3:
                return GeolocationSdk.buildSdkAttributes((Map) this.value);
            case 4:
                return GeoComplyAPI.buildClientErrorAttributes((GeoComplyClientException) this.value);
            default:
                return RadarManager.buildGcFailureMap((Radar.RadarStatus) this.value);
        }
    }
}
