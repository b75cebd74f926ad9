/*
 * Class loading registers an IndexedTask(5) in the shared registry; instance is a volatile
 * shared-state slot.
 */
package app.init;

import callbacks.IndexedTask;
import io.sentry.config.a_2;
import state.Registry;
import state.SharedState;

public abstract class SentryInit {
    public static volatile SharedState instance;

    static {
        Registry.shared.register(a_2.u(), new IndexedTask(5));
    }
}
