/*
 * Defers building a logging attribute map until it is asked for. It holds a case number plus two
 * arguments and hands them to one of four static builders elsewhere in the SDK.
 */
package com.cylanix.libs.geolocationsdk.logging;

import com.cylanix.libs.geolocationsdk.events.FindLastSuccessfulJWT;
import com.cylanix.libs.geolocationsdk.events.RequestGeolocation;
import com.cylanix.libs.geolocationsdk.geocomply.GeoComplyAPI;
import com.cylanix.libs.geolocationsdk.store.CallbackStore$setCallback$wrappedCallback$1;
import com.cylanix.libs.geolocationsdk.usecases.ExecuteGeoComplyClientRequest;
import com.cylanix.libs.geolocationsdk.usecases.LegacyGeoComplyLocationUseCase;

import java.util.Map;

// Shared attribute provider; caseId selects which two-argument builder is called.
public final class AttributeRouter implements IAttributeProvider {
    public final int caseId;
    public final Object first;
    public final Object second;

    public AttributeRouter(int i, Object obj, Object obj2) {
        this.caseId = i;
        this.first = obj;
        this.second = obj2;
    }

    /**
     * Cases 0 to 2 pick a specific builder, and every other value, such as 3 or -1, falls through
     * to GeoComplyAPI.buildRequestAttributes. first and second are cast to that builder's
     * parameter types, so a mismatched pair throws ClassCastException here rather than at
     * construction.
     */
    @Override
    public final Map getAttributes() {
        switch (this.caseId) {
            case 0:
                return CrossSellDetection.buildJwtLookupAttributes((String) this.first, (FindLastSuccessfulJWT) this.second);
            case 1:
                return CallbackStore$setCallback$wrappedCallback$1.buildCallbackAttributes((String) this.first, (String) this.second);
            case 2:
                return LegacyGeoComplyLocationUseCase.buildRequestAttributes((RequestGeolocation) this.first, (LegacyGeoComplyLocationUseCase) this.second);
            default:
                return GeoComplyAPI.buildRequestAttributes((ExecuteGeoComplyClientRequest) this.first, (Map) this.second);
        }
    }
}
