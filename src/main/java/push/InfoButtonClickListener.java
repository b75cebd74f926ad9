package push;

import android.app.Activity;
import android.view.View;

import java.lang.ref.WeakReference;

/**
 * Opens the inbox from an info button without keeping the activity alive.
 */
public final class InfoButtonClickListener implements View.OnClickListener {
    public final WeakReference activityRef;
    public final PushInboxHandler presenter;

    public InfoButtonClickListener(PushInboxHandler presenter, WeakReference activityRef) {
        this.presenter = presenter;
        this.activityRef = activityRef;
    }

    @Override 
    public final void onClick(View v) {
        // Clicks after the activity is collected do nothing.
        if(this.activityRef.get() != null) {
            Activity activity = (Activity)this.activityRef.get();
            this.presenter.openInbox(activity);
        }
    }
}
