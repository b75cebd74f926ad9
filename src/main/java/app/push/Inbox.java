package app.push;

import android.content.Context;

/** The push inbox: refresh(context) reloads its messages. */
public interface Inbox {
    void refresh(Context context);
}
