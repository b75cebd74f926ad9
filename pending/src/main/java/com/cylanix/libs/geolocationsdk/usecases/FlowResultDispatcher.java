/*
 * Adapts a set of static mapping helpers to the RxJava Function interface, so one class can serve
 * as many map operators. The constructor binds a target object and a case number, and apply passes
 * the target and the incoming item to the helper chosen by the case. Cases 0 to 10 reach
 * ManualFlowUseCase mappings, while 11 and above reach helpers in the welcome_sdk repository,
 * remote and presenter classes.
 */
package com.cylanix.libs.geolocationsdk.usecases;

import io.reactivex.rxjava3.functions.Function;

import X9.j;

import android.graphics.Bitmap;

import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository;
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.a.a_2$2;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseSuccess;
import com.telrofen.welcome_sdk.data.remote.beans.ba_2;
import com.telrofen.welcome_sdk.data.remote.beans.u_2;
import com.telrofen.welcome_sdk.data.remote.g_2;
import com.telrofen.welcome_sdk.results.IdProcessResult;
import com.telrofen.welcome_sdk.ui.camera.qr_code.QRCodeScanPresenter;
import com.telrofen.welcome_sdk.ui.camera.selfie.SelfiePresenter;

// Shared mapping function; caseId selects the mapping applied to the input.
public final class FlowResultDispatcher implements Function {
    public final int caseId;
    public final Object target;

    /**
     * Takes the target first and the case second. The target's type must match what the chosen
     * case casts it to.
     */
    public FlowResultDispatcher(Object obj, int i) {
        this.caseId = i;
        this.target = obj;
    }

    /**
     * Only case 3 expects a ManualFlowDispatcher target, and case 12 is the only one that calls an
     * instance method on the target. Any case of 15 or more, or below 0, maps through
     * SelfiePresenter.D, so case numbers outside 0 to 14 are not rejected.
     */
    @Override
    public final Object apply(Object obj) {
        switch (this.caseId) {
            case 0:
                return ManualFlowUseCase.mapToFlowIdentifier((j) this.target, obj);
            case 1:
                return ManualFlowUseCase.mapToGeolocateUser((j) this.target, obj);
            case 2:
                return ManualFlowUseCase.mapToStartGeolocationFromFind((j) this.target, obj);
            case 3:
                return ManualFlowUseCase.mapToRequestGeolocation((ManualFlowDispatcher) this.target, obj);
            case 4:
                return ManualFlowUseCase.mapToNoSessionFailure((j) this.target, obj);
            case 5:
                return ManualFlowUseCase.mapToGeoComplyGeolocation((j) this.target, obj);
            case 6:
                return ManualFlowUseCase.mapToFoundGeolocation((j) this.target, obj);
            case 7:
                return ManualFlowUseCase.mapToFoundGeolocationJwt((j) this.target, obj);
            case 8:
                return ManualFlowUseCase.mapToStartGeolocation((j) this.target, obj);
            case 9:
                return ManualFlowUseCase.mapToStatusChange((j) this.target, obj);
            case 10:
                return ManualFlowUseCase.applyFlowMapper((j) this.target, obj);
            case 11:
                return IncodeWelcomeRepository.j((IdProcessResult) this.target, (ba_2) obj);
            case 12:
                return ((g_2) this.target).C((String) obj);
            case 13:
                return com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.a.a_2.g((a_2$2) this.target, obj);
            case 14:
                return QRCodeScanPresenter.l((QRCodeScanPresenter) this.target, (Bitmap) obj);
            default:
                return SelfiePresenter.D((u_2) this.target, (ResponseSuccess) obj);
        }
    }
}
