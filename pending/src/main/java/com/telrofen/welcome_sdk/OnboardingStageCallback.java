/*
 * Delivers stage results that need both the IncodeWelcome instance and a receiver. Variants 0 to 4
 * cast the item to a specific result type and notify an OnboardingListener. Any other variant
 * forwards the raw item to a Consumer. The same IncodeWelcome instance is passed along with every
 * call.
 */
package com.telrofen.welcome_sdk;

import com.telrofen.welcome_sdk.results.CurpValidationResult;
import com.telrofen.welcome_sdk.results.IdInfoResult;
import com.telrofen.welcome_sdk.results.IdProcessResult;
import com.telrofen.welcome_sdk.results.NfcScanResult;
import com.telrofen.welcome_sdk.results.VideoSelfieResult;
import androidx.core.util.Consumer;

public final class OnboardingStageCallback implements Consumer {
    public final int variant;
    public final IncodeWelcome welcome;
    /**
     * Typed Object because the default branch needs a Consumer, while variants 0 to 4 need an
     * OnboardingListener.
     */
    public final Object listener;

    /**
     * General constructor; nothing here checks that the object matches the variant, so a mismatch
     * fails only when accept casts it.
     */
    public OnboardingStageCallback(Object obj, IncodeWelcome incodeWelcome, int i) {
        this.variant = i;
        this.listener = obj;
        this.welcome = incodeWelcome;
    }

    /**
     * Shortcut fixed to variant 3, the IdInfoResult branch; it takes welcome first, unlike the
     * general constructor, which takes the object first.
     */
    public OnboardingStageCallback(IncodeWelcome incodeWelcome, IncodeWelcome.OnboardingListener onboardingListener) {
        this.variant = 3;
        this.welcome = incodeWelcome;
        this.listener = onboardingListener;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.variant) {
            case 0:
                IncodeWelcome.notifyVideoSelfieResult((IncodeWelcome.OnboardingListener) this.listener, this.welcome, (VideoSelfieResult) obj);
                return;
            case 1:
                IncodeWelcome.notifyCurpValidation((IncodeWelcome.OnboardingListener) this.listener, this.welcome, (CurpValidationResult) obj);
                return;
            case 2:
                IncodeWelcome.notifyIdProcessResult((IncodeWelcome.OnboardingListener) this.listener, this.welcome, (IdProcessResult) obj);
                return;
            case 3:
                // This notifier takes welcome before the listener, unlike the other four branches.
                IncodeWelcome.notifyIdInfoResult(this.welcome, (IncodeWelcome.OnboardingListener) this.listener, (IdInfoResult) obj);
                return;
            case 4:
                IncodeWelcome.notifyNfcScan((IncodeWelcome.OnboardingListener) this.listener, this.welcome, (NfcScanResult) obj);
                return;
            default:
                // Any variant outside 0 to 4 ends here, so the first constructor needs a Consumer as
                // its object for those values.
                IncodeWelcome.forwardToConsumer((Consumer) this.listener, this.welcome, obj);
                return;
        }
    }
}
