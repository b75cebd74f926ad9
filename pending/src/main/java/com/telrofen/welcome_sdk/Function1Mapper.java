/*
 * Adapts a Kotlin Function1 into an RxJava Function: each apply call hands the incoming item and
 * the stored function to one static helper, chosen by the int given at construction. Values 0 to
 * 28 select a fixed helper, and every other value falls through to
 * DelayedOnboardingHandler.mapRecord. The instance holds no mutable state, so one object can be
 * reused across emissions. Whatever the helper returns becomes the mapped value downstream.
 */
package com.telrofen.welcome_sdk;

import kotlin.jvm.functions.Function1;
import io.reactivex.rxjava3.functions.Function;

public final class Function1Mapper implements Function {
    /**
     * Fixed at construction with no range check, so a value such as 29 or -1 behaves like the
     * default branch rather than failing.
     */
    public final int variant;
    public final Function1 function;

    /**
     * Argument order is function first and variant second, the reverse of the field order.
     */
    public Function1Mapper(Function1 function1, int i) {
        this.variant = i;
        this.function = function1;
    }

    @Override
    public final Object apply(Object obj) {
        // The item reaches the helper as a plain Object, with no cast or null check before the
        // call, so any type requirement is met or enforced only inside the selected helper.
        switch (this.variant) {
            case 0:
                return CompanionResponseMapper.mapResponse(obj, this.function);
            case 1:
                return AdaptiveLoopState.mapState(obj, this.function);
            case 2:
                return ClaimModel.mapClaim(obj, this.function);
            case 3:
                return ClaimModel.mapClaimResult(obj, this.function);
            case 4:
                return RemoteConfig.mapConfig(obj, this.function);
            case 5:
                return RemoteImages.mapImages(obj, this.function);
            case 6:
                return voip.mapVoip(obj, this.function);
            case 7:
                return ClaimDeviceInput.mapInput(obj, this.function);
            case 8:
                return SyncFaceLoginAttemptsAction.applyFlowableStatic(obj, this.function);
            case 9:
                return SyncFaceLoginAttemptsAction.applySingleInvoke(obj, this.function);
            case 10:
                return BeaconDelivery.mapDelivery(obj, this.function);
            case 11:
                return SyncAttemptMapper.mapAttempt(obj, this.function);
            case 12:
                return IncodeWelcome.createFlowSingle(obj, this.function);
            case 13:
                return IncodeWelcome.mapValue(obj, this.function);
            case 14:
                return IncodeWelcome.mapResult(obj, this.function);
            case 15:
                return IncodeWelcome.createSingleStep(obj, this.function);
            case 16:
                return IncodeWelcome.mapEvent(obj, this.function);
            case 17:
                return IncodeWelcome.wrapFlowResult(obj, this.function);
            case 18:
                return IncodeWelcome.mapUpdate(obj, this.function);
            case 19:
                return IncodeWelcome.transformValue(obj, this.function);
            case 20:
                return IncodeWelcome.transformResult(obj, this.function);
            case 21:
                return IncodeWelcome.transformEvent(obj, this.function);
            case 22:
                return IncodeWelcome.transformUpdate(obj, this.function);
            case 23:
                return IncodeWelcome.convertValue(obj, this.function);
            case 24:
                return IncodeWelcome.convertResult(obj, this.function);
            case 25:
                // Variant 25 goes through the IncodeWelcome Companion object rather than a static
                // method on IncodeWelcome itself.
                return IncodeWelcome.Companion.runForResult(obj, this.function);
            case 26:
                return OnboardingSessionHandler.applyValue(obj, this.function);
            case 27:
                return OnboardingSessionHandler.applyResult(obj, this.function);
            case 28:
                return DelayedOnboardingHandler.mapItem(obj, this.function);
            default:
                return DelayedOnboardingHandler.mapRecord(obj, this.function);
        }
    }
}
