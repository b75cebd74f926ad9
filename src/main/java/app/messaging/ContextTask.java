/*
 * Base for one-shot tasks that hold their Context weakly; each execute() must handle it having
 * been collected.
 */
package app.messaging;

import android.content.Context;

import java.lang.ref.WeakReference;

public abstract class ContextTask {
    public final WeakReference<Context> contextRef;

    public abstract void execute();

    public ContextTask(final Context context) {
        this.contextRef = new WeakReference<>(context);
    }
}
