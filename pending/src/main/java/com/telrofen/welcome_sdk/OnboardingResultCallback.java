/*
 * Acts as an androidx Consumer that delivers one kind of module outcome to an OnboardingListener
 * through a matching IncodeWelcome notifier. The item arrives as a plain Object, so the cast in
 * each branch is the only type check. The producer feeding an instance must therefore emit exactly
 * the type its variant expects. The listener is fixed at construction and shared by every delivery
 * made through the instance.
 */
package com.telrofen.welcome_sdk;

import com.telrofen.welcome_sdk.results.AESResult;
import com.telrofen.welcome_sdk.results.AntifraudResult;
import com.telrofen.welcome_sdk.results.ApproveResult;
import com.telrofen.welcome_sdk.results.CaptchaResult;
import com.telrofen.welcome_sdk.results.CustomWatchlistResult;
import com.telrofen.welcome_sdk.results.DynamicFormsResult;
import com.telrofen.welcome_sdk.results.EKYBResult;
import com.telrofen.welcome_sdk.results.EKYCResult;
import com.telrofen.welcome_sdk.results.EmailAddressResult;
import com.telrofen.welcome_sdk.results.FaceMatchResult;
import com.telrofen.welcome_sdk.results.GeolocationResult;
import com.telrofen.welcome_sdk.results.GlobalWatchlistResult;
import com.telrofen.welcome_sdk.results.MachineLearningConsentResult;
import com.telrofen.welcome_sdk.results.NameResult;
import com.telrofen.welcome_sdk.results.PhoneNumberResult;
import com.telrofen.welcome_sdk.results.QESResult;
import com.telrofen.welcome_sdk.results.QRScanResult;
import com.telrofen.welcome_sdk.results.SignatureFormResult;
import com.telrofen.welcome_sdk.results.UserScoreResult;
import androidx.core.util.Consumer;

/* Forwards a module result to the listener; the variant selects the result type. */
public final class OnboardingResultCallback implements Consumer {
    /**
     * Values 0 to 20 each map to one result type; anything else, such as 21 or -3, unboxes a
     * Boolean and calls notifyBooleanResult.
     */
    public final int variant;
    public final IncodeWelcome.OnboardingListener listener;

    /**
     * The listener is stored without a null check, so a null listener is passed on to the notifier
     * as it is.
     */
    public OnboardingResultCallback(IncodeWelcome.OnboardingListener onboardingListener, int i) {
        this.variant = i;
        this.listener = onboardingListener;
    }

    @Override
    public final void accept(Object obj) {
        // A wrong item type in any branch, such as a NameResult given to variant 2, throws
        // ClassCastException before the listener is called.
        switch (this.variant) {
            case 0:
                // Variant 0 and the default branch both take a Boolean but go to different
                // notifiers, so the two are not interchangeable. A null Boolean fails on
                // booleanValue() before any notifier runs.
                IncodeWelcome.notifyBoolean(this.listener, ((Boolean) obj).booleanValue());
                return;
            case 1:
                IncodeWelcome.notifySignatureForm(this.listener, (SignatureFormResult) obj);
                return;
            case 2:
                IncodeWelcome.notifyUserScore(this.listener, (UserScoreResult) obj);
                return;
            case 3:
                IncodeWelcome.notifyApprove(this.listener, (ApproveResult) obj);
                return;
            case 4:
                IncodeWelcome.notifyPhoneNumber(this.listener, (PhoneNumberResult) obj);
                return;
            case 5:
                IncodeWelcome.notifyCaptcha(this.listener, (CaptchaResult) obj);
                return;
            case 6:
                IncodeWelcome.notifyGeolocation(this.listener, (GeolocationResult) obj);
                return;
            case 7:
                // Variant 7 carries a Throwable rather than a result type, so errors travel
                // through the same callback type as results.
                IncodeWelcome.notifyError(this.listener, (Throwable) obj);
                return;
            case 8:
                IncodeWelcome.notifyEmailAddressResult(this.listener, (EmailAddressResult) obj);
                return;
            case 9:
                IncodeWelcome.notifyName(this.listener, (NameResult) obj);
                return;
            case 10:
                IncodeWelcome.notifyAesResult(this.listener, (AESResult) obj);
                return;
            case 11:
                IncodeWelcome.notifyQes(this.listener, (QESResult) obj);
                return;
            case 12:
                IncodeWelcome.notifyCustomWatchlist(this.listener, (CustomWatchlistResult) obj);
                return;
            case 13:
                IncodeWelcome.notifyGlobalWatchlist(this.listener, (GlobalWatchlistResult) obj);
                return;
            case 14:
                IncodeWelcome.notifyMlConsent(this.listener, (MachineLearningConsentResult) obj);
                return;
            case 15:
                IncodeWelcome.notifyEkybResult(this.listener, (EKYBResult) obj);
                return;
            case 16:
                IncodeWelcome.notifyEkycResult(this.listener, (EKYCResult) obj);
                return;
            case 17:
                IncodeWelcome.notifyAntifraud(this.listener, (AntifraudResult) obj);
                return;
            case 18:
                IncodeWelcome.notifyDynamicForms(this.listener, (DynamicFormsResult) obj);
                return;
            case 19:
                IncodeWelcome.notifyQrScan(this.listener, (QRScanResult) obj);
                return;
            case 20:
                IncodeWelcome.notifyListenerFaceMatch(this.listener, (FaceMatchResult) obj);
                return;
            default:
                IncodeWelcome.notifyBooleanResult(this.listener, ((Boolean) obj).booleanValue());
                return;
        }
    }
}
