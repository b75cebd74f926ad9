/*
 * Wraps ManualFlowUseCase's two four-input combine functions as a Kotlin Function4, so one class
 * can be passed wherever a four-way combiner is needed.
 */
package com.cylanix.libs.geolocationsdk.usecases;

import com.cylanix.libs.geolocationsdk.config.ProductAreaChangedEvent;
import com.cylanix.libs.geolocationsdk.events.GeolocateUser;
import com.cylanix.libs.geolocationsdk.events.RegionAvailable;
import com.cylanix.libs.geolocationsdk.events.SessionAvailable;
import com.cylanix.libs.geolocationsdk.events.StartGeolocation;

import kotlin.jvm.functions.Function4;

// Shared four-way combiner; caseId selects which streams are combined.
public final class FlowCombinedDispatcher implements Function4 {
    public final int caseId;

    public FlowCombinedDispatcher(int i) {
        this.caseId = i;
    }

    /**
     * Case 0 combines the find-location inputs, and every other case combines the JWT-criteria
     * inputs. The four arguments must arrive in the order cast here, or a ClassCastException
     * follows.
     */
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        switch (this.caseId) {
            case 0:
                return ManualFlowUseCase.combineFindLocation((GeolocateUser) obj, (RegionAvailable) obj2, (SessionAvailable) obj3, (ProductAreaChangedEvent) obj4);
            default:
                return ManualFlowUseCase.combineJwtCriteria((FlowDataFoundGeolocation) obj, (StartGeolocation) obj2, (RegionAvailable) obj3, (SessionAvailable) obj4);
        }
    }
}
