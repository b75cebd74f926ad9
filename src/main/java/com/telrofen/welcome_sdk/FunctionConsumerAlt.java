/*
 * An RxJava Consumer that hands each emitted item and a Kotlin Function1 callback to one of thirty
 * static IncodeWelcome deliver methods. Which one is fixed by the int given at construction. It
 * mirrors FunctionConsumer2 but uses the deliver family and its own numbering, so an index means
 * something different in each class. For example, 0 here delivers an error, while in
 * FunctionConsumer2 an error is 7.
 */
package com.telrofen.welcome_sdk;

import kotlin.jvm.functions.Function1;
import io.reactivex.rxjava3.functions.Consumer;

public final class FunctionConsumerAlt implements Consumer {
    /**
     * 0 to 28 each select one named deliver method, and every other value, negative or above 28,
     * selects deliverUnit. For example, 13 delivers a government-validation result and 19 an
     * onboarding result.
     */
    public final int value;
    /**
     * Handed unchanged to the selected deliver method, which decides when and with what it is
     * invoked.
     */
    public final Function1 callback;

    /**
     * Neither argument is checked, so an unexpected index is accepted and later takes the default
     * branch.
     */
    public FunctionConsumerAlt(Function1 callback, int value) {
        this.value = value;
        this.callback = callback;
    }

    @Override
    public final void accept(Object obj) {
        // Each branch returns immediately after its call, so one emitted item triggers exactly one
        // deliver method and the item reaches it uncast.
        switch (this.value) {
            case 0:
                IncodeWelcome.deliverError(obj, this.callback);
                return;
            case 1:
                IncodeWelcome.deliverEstimatedWaitTime(obj, this.callback);
                return;
            case 2:
                IncodeWelcome.deliverString(obj, this.callback);
                return;
            case 3:
                IncodeWelcome.deliverBoolean(obj, this.callback);
                return;
            case 4:
                IncodeWelcome.deliverList(obj, this.callback);
                return;
            case 5:
                IncodeWelcome.deliverVideoConferenceResult(obj, this.callback);
                return;
            case 6:
                IncodeWelcome.deliverLinkChannel(obj, this.callback);
                return;
            case 7:
                IncodeWelcome.deliverFlag(obj, this.callback);
                return;
            case 8:
                IncodeWelcome.deliverState(obj, this.callback);
                return;
            case 9:
                IncodeWelcome.deliverServerInfo(obj, this.callback);
                return;
            case 10:
                IncodeWelcome.deliverStartReviewResult(obj, this.callback);
                return;
            case 11:
                IncodeWelcome.deliverQrCodeData(obj, this.callback);
                return;
            case 12:
                IncodeWelcome.deliverBiometricWarning(obj, this.callback);
                return;
            case 13:
                IncodeWelcome.deliverGovernmentValidationResult(obj, this.callback);
                return;
            case 14:
                IncodeWelcome.deliverBiometricImage(obj, this.callback);
                return;
            case 15:
                IncodeWelcome.deliverItems(obj, this.callback);
                return;
            case 16:
                IncodeWelcome.deliverBiometricWarnings(obj, this.callback);
                return;
            case 17:
                IncodeWelcome.deliverAcceptVideoSelfieResult(obj, this.callback);
                return;
            case 18:
                IncodeWelcome.deliverTaxIdValidationResult(obj, this.callback);
                return;
            case 19:
                IncodeWelcome.deliverOnboardingResult(obj, this.callback);
                return;
            case 20:
                IncodeWelcome.deliverWelcomeData(obj, this.callback);
                return;
            case 21:
                IncodeWelcome.deliverCompletion(obj, this.callback);
                return;
            case 22:
                IncodeWelcome.deliverServerDetails(obj, this.callback);
                return;
            case 23:
                IncodeWelcome.deliverWelcomeConfig(obj, this.callback);
                return;
            case 24:
                IncodeWelcome.deliverInstructionItem(obj, this.callback);
                return;
            case 25:
                IncodeWelcome.deliverEmptyResult(obj, this.callback);
                return;
            case 26:
                IncodeWelcome.deliverText(obj, this.callback);
                return;
            case 27:
                IncodeWelcome.deliverErrorMessage(obj, this.callback);
                return;
            case 28:
                IncodeWelcome.deliverBarcodeInstance(obj, this.callback);
                return;
            // Covers 29 and any index lacking its own case, so an unmatched index silently
            // produces the unit delivery rather than an error.
            default:
                IncodeWelcome.deliverUnit(obj, this.callback);
                return;
        }
    }
}
