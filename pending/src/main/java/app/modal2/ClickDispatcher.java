package app.modal2;

import android.content.DialogInterface;

import alert.presenter.ModalPresenterAlertConfig;
import alert.presenter.ModalPresenterAlertCta;

import com.telrofen.welcome_sdk.ui.BaseActivity;
import com.telrofen.welcome_sdk.ui.approve.ApproveActivity;
import com.telrofen.welcome_sdk.ui.bio_consent.BiometricConsentActivity;
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.BaseValidationActivity;
import com.telrofen.welcome_sdk.ui.camera.qr_code.QRCodeScanActivity;
import com.telrofen.welcome_sdk.ui.camera.selfie.SelfieActivity;
import com.telrofen.welcome_sdk.ui.camera.video_selfie.video_selfie_checks.VideoSelfieChecksActivity;
import com.telrofen.welcome_sdk.ui.captcha.CaptchaActivity;
import com.telrofen.welcome_sdk.ui.custom_watchlist.CustomWatchlistActivity;
import com.telrofen.welcome_sdk.ui.document_scan.SelectDocumentSourceActivity;
import com.telrofen.welcome_sdk.ui.ekyb.EKYBActivity;
import com.telrofen.welcome_sdk.ui.ekyc.EKYCActivity;
import com.telrofen.welcome_sdk.ui.geolocation.GeolocationActivity;
import com.telrofen.welcome_sdk.ui.government_validation.GovernmentValidationActivity;
import com.telrofen.welcome_sdk.ui.id_capture.IdCaptureActivity;
import com.telrofen.welcome_sdk.ui.intro.IntroActivity;
import com.telrofen.welcome_sdk.ui.ml_consent.MachineLearningConsentActivity;
import com.telrofen.welcome_sdk.ui.signature_form.base.BaseSignatureFormActivity;
import com.telrofen.welcome_sdk.ui.tutorial.IDTypeChooserActivity;
import com.telrofen.welcome_sdk.ui.tutorial.TutorialBackActivity;
import com.telrofen.welcome_sdk.ui.tutorial.TutorialDocumentScanActivity;
import com.telrofen.welcome_sdk.ui.tutorial.TutorialFrontActivity;
import com.telrofen.welcome_sdk.ui.tutorial.TutorialPassportActivity;
import com.telrofen.welcome_sdk.ui.tutorial.TutorialSelfieActivity;
import com.telrofen.welcome_sdk.ui.tutorial.TutorialSelfieV2Activity;
import com.telrofen.welcome_sdk.ui.video_conference.VideoConferenceActivity;
import com.salesforce.android.chat.ui.internal.dialog.ChatEndSessionAlertDialog;
import com.salesforce.android.chat.ui.internal.dialog.ChatImageSourceAlertDialog;

/**
 * Routes a dialog button press to one handler chosen by kind. The target must have the type that
 * kind's branch casts to, or onClick throws ClassCastException. Kinds 0 to 28 have their own
 * branches. Any other value, including negative ones, goes to the IntroActivity handler, so a
 * non-IntroActivity target with an unknown kind also throws.
 */
public final class ClickDispatcher implements DialogInterface.OnClickListener {

    // Selects which click handler runs
    public final int kind;

    public final Object target;

    public ClickDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.kind) {
            case 0: {
                // The action runs before dismiss. If the action throws, the dialog stays open. A
                // null cta or action throws NullPointerException before the dialog is dismissed.
                ModalPresenterAlertConfig config = (ModalPresenterAlertConfig) this.target;
                config.getDefaultAction().getAction().invoke();
                dialogInterface.dismiss();
                break;
            }
            case 1: {
                // Same order as kind 0, but the target is the cta itself rather than the config
                // that holds it.
                ModalPresenterAlertCta cta = (ModalPresenterAlertCta) this.target;
                cta.getAction().invoke();
                dialogInterface.dismiss();
                break;
            }
            // Kinds 2 to 28 pass the dialog and the pressed button index through unchanged. This
            // listener never dismisses for these kinds, so each handler owns closing its dialog.
            case 2:
                BaseActivity.i0((BaseActivity) this.target, dialogInterface, which);
                break;
            case 3:
                ApproveActivity.z0((ApproveActivity) this.target, dialogInterface, which);
                break;
            case 4:
                BiometricConsentActivity.r0((BiometricConsentActivity) this.target, dialogInterface, which);
                break;
            case 5:
                BaseValidationActivity.L0((BaseValidationActivity) this.target, dialogInterface, which);
                break;
            case 6:
                QRCodeScanActivity.K0((QRCodeScanActivity) this.target, dialogInterface, which);
                break;
            case 7:
                SelfieActivity.M0((SelfieActivity) this.target, dialogInterface, which);
                break;
            case 8:
                CaptchaActivity.q0((CaptchaActivity) this.target, dialogInterface, which);
                break;
            case 9:
                CustomWatchlistActivity.r0((CustomWatchlistActivity) this.target, dialogInterface, which);
                break;
            case 10:
                SelectDocumentSourceActivity.q0((SelectDocumentSourceActivity) this.target, dialogInterface, which);
                break;
            case 11:
                EKYBActivity.s0((EKYBActivity) this.target, dialogInterface, which);
                break;
            case 12:
                EKYCActivity.q0((EKYCActivity) this.target, dialogInterface, which);
                break;
            case 13:
                GeolocationActivity.r0((GeolocationActivity) this.target, dialogInterface, which);
                break;
            case 14:
                GovernmentValidationActivity.u0((GovernmentValidationActivity) this.target, dialogInterface, which);
                break;
            case 15:
                IdCaptureActivity.r0((IdCaptureActivity) this.target, dialogInterface, which);
                break;
            case 16:
                MachineLearningConsentActivity.q0((MachineLearningConsentActivity) this.target, dialogInterface, which);
                break;
            case 17:
                BaseSignatureFormActivity.q0((BaseSignatureFormActivity) this.target, dialogInterface, which);
                break;
            case 18:
                IDTypeChooserActivity.q0((IDTypeChooserActivity) this.target, dialogInterface, which);
                break;
            case 19:
                TutorialBackActivity.s0((TutorialBackActivity) this.target, dialogInterface, which);
                break;
            case 20:
                TutorialDocumentScanActivity.u0((TutorialDocumentScanActivity) this.target, dialogInterface, which);
                break;
            case 21:
                TutorialFrontActivity.t0((TutorialFrontActivity) this.target, dialogInterface, which);
                break;
            case 22:
                TutorialPassportActivity.s0((TutorialPassportActivity) this.target, dialogInterface, which);
                break;
            case 23:
                TutorialSelfieActivity.s0((TutorialSelfieActivity) this.target, dialogInterface, which);
                break;
            case 24:
                TutorialSelfieV2Activity.q0((TutorialSelfieV2Activity) this.target, dialogInterface, which);
                break;
            case 25:
                VideoConferenceActivity.q0((VideoConferenceActivity) this.target, dialogInterface, which);
                break;
            case 26:
                // Kinds 26 and 27 target dialog objects rather than activities. They follow the
                // same pattern of passing the dialog and the button index through.
                ChatEndSessionAlertDialog.a((ChatEndSessionAlertDialog) this.target, dialogInterface, which);
                break;
            case 27:
                ChatImageSourceAlertDialog.a((ChatImageSourceAlertDialog) this.target, dialogInterface, which);
                break;
            case 28:
                VideoSelfieChecksActivity.r0((VideoSelfieChecksActivity) this.target, dialogInterface, which);
                break;
            // Catch-all branch for every kind outside 0 to 28.
            default:
                IntroActivity.q0((IntroActivity) this.target, dialogInterface, which);
                break;
        }
    }
}
