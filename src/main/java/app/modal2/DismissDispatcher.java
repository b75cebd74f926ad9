package app.modal2;

import android.app.Activity;
import android.content.DialogInterface;

import com.cylanix.core.libs.modalpresenter.AlertActivity;

/**
 * One listener class serves several dialogs. The kind picks the branch, and the target must have
 * the type that branch casts to, or onDismiss throws ClassCastException.
 */
public final class DismissDispatcher implements DialogInterface.OnDismissListener {

    // Selects which dismiss handler runs
    public final int kind;

    public final Object target;

    public DismissDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        switch (this.kind) {
            case 0:
                // The activity finishes first, then its exit transition is set to a fade.
                Activity activity = (AlertActivity) this.target;
                activity.finish();
                activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                break;
            // Any kind other than 0 goes to the fragment's handler with the dialog.
            default:
                invokeHandler("com.telrofen.welcome_sdk.ui.camera.video_selfie.video_recording.VideoRecordingFragment", "i0",
                        this.target, dialogInterface);
                break;
        }
    }

    /**
     * The kinds other than 0 hand on to the identity SDK's video-recording fragment, which no served
     * package exposes: its handler is reached through reflection under the name the code gives. A
     * target of another type throws ClassCastException.
     */
    private static void invokeHandler(String className, String methodName, Object target,
            DialogInterface dialogInterface) {
        Class<?> owner = app.reflect.LibraryMembers.type(className);
        app.reflect.LibraryMembers.callStatic(owner, methodName,
                new Class<?>[] {owner, DialogInterface.class}, owner.cast(target), dialogInterface);
    }
}
