/*
 * Binds a ManualFlowUseCase instance to a case number and exposes it as a Kotlin Function1, so
 * each step of the manual geolocation flow can be passed as a single-argument callback. invoke
 * casts its input to the type the selected step expects and calls that static step with the bound
 * use case.
 */
package com.cylanix.libs.geolocationsdk.usecases;

import L7.b;

import com.cylanix.libs.geolocationsdk.events.GeolocateUser;
import com.cylanix.libs.geolocationsdk.events.Logout;
import com.cylanix.libs.geolocationsdk.events.NoSessionGeoFailure;
import com.cylanix.libs.geolocationsdk.events.StartGeolocation;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

// Shared callback for ManualFlowUseCase; caseId selects the step to run.
public final class ManualFlowDispatcher implements Function1 {
    public final ManualFlowUseCase useCase;
    public final int caseId;

    /**
     * The case is the second argument, after the use case it binds.
     */
    public ManualFlowDispatcher(ManualFlowUseCase manualFlowUseCase, int i) {
        this.caseId = i;
        this.useCase = manualFlowUseCase;
    }

    /**
     * Cases 0 to 11 map to named steps, and every other number runs publishStatusChange. Several
     * input types repeat; for example, StartGeolocation feeds cases 0, 5 and 6. A wrong case with
     * the same input type therefore runs the wrong step without any cast error.
     */
    @Override
    public final Object invoke(Object obj) {
        switch (this.caseId) {
            case 0:
                return ManualFlowUseCase.checkLocationServices(this.useCase, (StartGeolocation) obj);
            case 1:
                return ManualFlowUseCase.logLogoutEvent(this.useCase, (Logout) obj);
            case 2:
                return ManualFlowUseCase.resubscribeSessionOnLogout(this.useCase, (Logout) obj);
            case 3:
                return ManualFlowUseCase.isInvalidatedLicenseValid(this.useCase, (Pair) obj);
            case 4:
                return ManualFlowUseCase.logAndCheckSession(this.useCase, (GeolocateUser) obj);
            case 5:
                return ManualFlowUseCase.isValidProductArea(this.useCase, (StartGeolocation) obj);
            case 6:
                return ManualFlowUseCase.checkLocationPermissions(this.useCase, (StartGeolocation) obj);
            case 7:
                return ManualFlowUseCase.checkLicenseCriteria(this.useCase, (FlowDataLicenseCriteriaMatcher) obj);
            case 8:
                return ManualFlowUseCase.buildRequestGeolocation(this.useCase, (FlowDataLicenseCriteriaMatcher) obj);
            case 9:
                return ManualFlowUseCase.hasNoValidSession(this.useCase, (GeolocateUser) obj);
            case 10:
                return ManualFlowUseCase.publishNoSessionFailure(this.useCase, (NoSessionGeoFailure) obj);
            case 11:
                return ManualFlowUseCase.checkJwtCriteria(this.useCase, (b) obj);
            default:
                return ManualFlowUseCase.publishStatusChange(this.useCase, (GeolocationStatusChange) obj);
        }
    }
}
