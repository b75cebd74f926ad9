/*
 * Routes a dialog button click to one handler chosen by kind. Kinds 0 and 1 run an action taken
 * from the target, either an alert config's default action or a call-to-action's own action, and
 * then dismiss the dialog. Kinds 2 to 28 and every other value pass the target, dialog and button
 * to a static handler of a library activity or dialog, found by class and method name through
 * invokeHandler. The target must match the type each kind expects, and nothing is checked until
 * the click.
 */
package app.modal2;

import android.content.DialogInterface;

import alert.presenter.ModalPresenterAlertConfig;
import alert.presenter.ModalPresenterAlertCta;

public final class ClickDispatcher implements DialogInterface.OnClickListener {

    // Selects which click handler runs
    public final int kind;

    /**
     * Its type depends on kind: ModalPresenterAlertConfig for 0, ModalPresenterAlertCta for 1, and
     * the named library class for the rest.
     */
    public final Object target;

    /**
     * Kind and target are fixed at construction and read on every click, so pairing a kind with a
     * target of the wrong type only fails when the button is pressed.
     */
    public ClickDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.kind) {
            case 0: {
                ModalPresenterAlertConfig config = (ModalPresenterAlertConfig) this.target;
                // The action runs before dismiss, so if it throws, the exception escapes and the
                // dialog stays open.
                config.getDefaultAction().getAction().invoke();
                dialogInterface.dismiss();
                break;
            }
            case 1: {
                ModalPresenterAlertCta cta = (ModalPresenterAlertCta) this.target;
                // Same order as kind 0: the action runs first, then the dialog is dismissed.
                cta.getAction().invoke();
                dialogInterface.dismiss();
                break;
            }
            // From this kind on, dismissal is left to the library handler, because this class does
            // not dismiss the dialog itself.
            case 2:
                invokeHandler("com.telrofen.welcome_sdk.ui.BaseActivity", "i0", this.target, dialogInterface, which);
                break;
            case 3:
                invokeHandler("com.telrofen.welcome_sdk.ui.approve.ApproveActivity", "z0", this.target, dialogInterface, which);
                break;
            case 4:
                invokeHandler("com.telrofen.welcome_sdk.ui.bio_consent.BiometricConsentActivity", "r0", this.target, dialogInterface, which);
                break;
            case 5:
                invokeHandler("com.telrofen.welcome_sdk.ui.camera.id_validation.base.BaseValidationActivity", "L0", this.target, dialogInterface, which);
                break;
            case 6:
                invokeHandler("com.telrofen.welcome_sdk.ui.camera.qr_code.QRCodeScanActivity", "K0", this.target, dialogInterface, which);
                break;
            case 7:
                invokeHandler("com.telrofen.welcome_sdk.ui.camera.selfie.SelfieActivity", "M0", this.target, dialogInterface, which);
                break;
            case 8:
                invokeHandler("com.telrofen.welcome_sdk.ui.captcha.CaptchaActivity", "q0", this.target, dialogInterface, which);
                break;
            case 9:
                // Method names repeat across classes, as r0 does for kinds 4, 9, 13, 15 and 28, so
                // only the class name tells these handlers apart.
                invokeHandler("com.telrofen.welcome_sdk.ui.custom_watchlist.CustomWatchlistActivity", "r0", this.target, dialogInterface, which);
                break;
            case 10:
                invokeHandler("com.telrofen.welcome_sdk.ui.document_scan.SelectDocumentSourceActivity", "q0", this.target, dialogInterface, which);
                break;
            case 11:
                invokeHandler("com.telrofen.welcome_sdk.ui.ekyb.EKYBActivity", "s0", this.target, dialogInterface, which);
                break;
            case 12:
                invokeHandler("com.telrofen.welcome_sdk.ui.ekyc.EKYCActivity", "q0", this.target, dialogInterface, which);
                break;
            case 13:
                invokeHandler("com.telrofen.welcome_sdk.ui.geolocation.GeolocationActivity", "r0", this.target, dialogInterface, which);
                break;
            case 14:
                invokeHandler("com.telrofen.welcome_sdk.ui.government_validation.GovernmentValidationActivity", "u0", this.target, dialogInterface, which);
                break;
            case 15:
                invokeHandler("com.telrofen.welcome_sdk.ui.id_capture.IdCaptureActivity", "r0", this.target, dialogInterface, which);
                break;
            case 16:
                invokeHandler("com.telrofen.welcome_sdk.ui.ml_consent.MachineLearningConsentActivity", "q0", this.target, dialogInterface, which);
                break;
            case 17:
                invokeHandler("com.telrofen.welcome_sdk.ui.signature_form.base.BaseSignatureFormActivity", "q0", this.target, dialogInterface, which);
                break;
            case 18:
                invokeHandler("com.telrofen.welcome_sdk.ui.tutorial.IDTypeChooserActivity", "q0", this.target, dialogInterface, which);
                break;
            case 19:
                invokeHandler("com.telrofen.welcome_sdk.ui.tutorial.TutorialBackActivity", "s0", this.target, dialogInterface, which);
                break;
            case 20:
                invokeHandler("com.telrofen.welcome_sdk.ui.tutorial.TutorialDocumentScanActivity", "u0", this.target, dialogInterface, which);
                break;
            case 21:
                invokeHandler("com.telrofen.welcome_sdk.ui.tutorial.TutorialFrontActivity", "t0", this.target, dialogInterface, which);
                break;
            case 22:
                invokeHandler("com.telrofen.welcome_sdk.ui.tutorial.TutorialPassportActivity", "s0", this.target, dialogInterface, which);
                break;
            case 23:
                invokeHandler("com.telrofen.welcome_sdk.ui.tutorial.TutorialSelfieActivity", "s0", this.target, dialogInterface, which);
                break;
            case 24:
                invokeHandler("com.telrofen.welcome_sdk.ui.tutorial.TutorialSelfieV2Activity", "q0", this.target, dialogInterface, which);
                break;
            case 25:
                invokeHandler("com.telrofen.welcome_sdk.ui.video_conference.VideoConferenceActivity", "q0", this.target, dialogInterface, which);
                break;
            case 26:
                // Kinds 26 and 27 both call a method named a, each on its own class.
                invokeHandler("com.salesforce.android.chat.ui.internal.dialog.ChatEndSessionAlertDialog", "a", this.target, dialogInterface, which);
                break;
            case 27:
                invokeHandler("com.salesforce.android.chat.ui.internal.dialog.ChatImageSourceAlertDialog", "a", this.target, dialogInterface, which);
                break;
            case 28:
                invokeHandler("com.telrofen.welcome_sdk.ui.camera.video_selfie.video_selfie_checks.VideoSelfieChecksActivity", "r0", this.target, dialogInterface, which);
                break;
            default:
                // Kind 29 and any other value outside 0 to 28, negatives included, end here.
                invokeHandler("com.telrofen.welcome_sdk.ui.intro.IntroActivity", "q0", this.target, dialogInterface, which);
                break;
        }
    }

    /**
     * Kinds 2 to 28 hand on to the dialog handlers of the identity SDK's activities and of the chat
     * SDK's dialogs, which no served package exposes: each is reached through reflection under the
     * class and method name the code gives. A target of another type throws ClassCastException.
     */
    private static void invokeHandler(String className, String methodName, Object target,
            DialogInterface dialogInterface, int which) {
        // The class is looked up by name on every click, and this class caches nothing.
        Class<?> owner = app.reflect.LibraryMembers.type(className);
        // The parameter types name the handler's static signature: the owner class, then
        // DialogInterface, then the primitive int, which receives the button code in which
        // unchanged.
        app.reflect.LibraryMembers.callStatic(owner, methodName,
                new Class<?>[] {owner, DialogInterface.class, int.class}, owner.cast(target), dialogInterface, which);
    }
}
