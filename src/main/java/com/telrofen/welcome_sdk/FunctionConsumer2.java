/*
 * An RxJava Consumer that forwards each emitted item to a Kotlin Function1 callback through one of
 * thirty static IncodeWelcome forward methods. The int chosen at construction fixes that method
 * for the object's lifetime, so one class can serve many subscriptions with different result
 * types. accept does no casting or checking of its own. It passes the raw item and the callback
 * straight to the chosen method, and that method decides how the item is interpreted.
 */
package com.telrofen.welcome_sdk;

import kotlin.jvm.functions.Function1;
import io.reactivex.rxjava3.functions.Consumer;

public final class FunctionConsumer2 implements Consumer {
    /**
     * Branch index: 0 to 28 each pick one named forward method, and every other value, negative or
     * above 28, falls to forwardQueueUpdate. For example, 7 calls forwardError and 18 calls
     * forwardOnboardingResult.
     */
    public final int used;
    /**
     * Passed unchanged to whichever forward method runs; this class never invokes it directly.
     */
    public final Function1 callback;

    /**
     * Stores both values as given, with no range check on used, so an out-of-range index is not
     * rejected here but lands in the default branch.
     */
    public FunctionConsumer2(Function1 callback, int used) {
        this.used = used;
        this.callback = callback;
    }

    @Override
    public final void accept(Object obj) {
        // Every branch returns right after its call, so exactly one forward method runs per
        // emitted item.
        switch (this.used) {
            case 0:
                IncodeWelcome.forwardInlineProgressData(obj, this.callback);
                return;
            case 1:
                IncodeWelcome.forwardWelcomeData(obj, this.callback);
                return;
            case 2:
                IncodeWelcome.forwardServerInfo(obj, this.callback);
                return;
            case 3:
                IncodeWelcome.forwardFilteredList(obj, this.callback);
                return;
            case 4:
                IncodeWelcome.forwardMappedList(obj, this.callback);
                return;
            case 5:
                IncodeWelcome.forwardCompletion(obj, this.callback);
                return;
            case 6:
                IncodeWelcome.forwardGovernmentValidationResult(obj, this.callback);
                return;
            case 7:
                IncodeWelcome.forwardError(obj, this.callback);
                return;
            case 8:
                IncodeWelcome.forwardEmptyResult(obj, this.callback);
                return;
            case 9:
                IncodeWelcome.forwardVideoConferenceHistory(obj, this.callback);
                return;
            case 10:
                IncodeWelcome.forwardBooleanResult(obj, this.callback);
                return;
            case 11:
                IncodeWelcome.forwardInstructionItem(obj, this.callback);
                return;
            case 12:
                IncodeWelcome.forwardBiometricImage(obj, this.callback);
                return;
            case 13:
                IncodeWelcome.forwardBarcodeInstance(obj, this.callback);
                return;
            case 14:
                IncodeWelcome.forwardStringResult(obj, this.callback);
                return;
            case 15:
                IncodeWelcome.forwardUserConsentResult(obj, this.callback);
                return;
            case 16:
                IncodeWelcome.forwardList(obj, this.callback);
                return;
            case 17:
                IncodeWelcome.forwardLinkChannel(obj, this.callback);
                return;
            case 18:
                IncodeWelcome.forwardOnboardingResult(obj, this.callback);
                return;
            case 19:
                IncodeWelcome.forwardFlag(obj, this.callback);
                return;
            case 20:
                IncodeWelcome.forwardAcceptVideoSelfieResult(obj, this.callback);
                return;
            case 21:
                IncodeWelcome.forwardVideoSelfieReview(obj, this.callback);
                return;
            case 22:
                IncodeWelcome.forwardStartReviewResult(obj, this.callback);
                return;
            case 23:
                IncodeWelcome.forwardText(obj, this.callback);
                return;
            case 24:
                IncodeWelcome.forwardMessage(obj, this.callback);
                return;
            case 25:
                IncodeWelcome.forwardIdentifier(obj, this.callback);
                return;
            case 26:
                IncodeWelcome.forwardEstimatedWaitTime(obj, this.callback);
                return;
            case 27:
                IncodeWelcome.forwardItems(obj, this.callback);
                return;
            case 28:
                IncodeWelcome.forwardVideoConferenceResult(obj, this.callback);
                return;
            // Reached for 29 and for any index without its own case, so an unlisted index still
            // forwards its item, as a queue update.
            default:
                IncodeWelcome.forwardQueueUpdate(obj, this.callback);
                return;
        }
    }
}
