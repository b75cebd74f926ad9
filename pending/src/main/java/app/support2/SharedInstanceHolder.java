/*
 * Exposes LogTag.DEFAULT as a static LogSink, assigned once during class initialization.
 */
package app.support2;

import app.logapi.LogSink;
import app.logging.InternalLogger;
import app.logging.LogTag;

public abstract class SharedInstanceHolder {
    public static final LogSink sharedInstance;

    static {
        // Reading InternalLogger.Companion makes sure InternalLogger is initialized before the
        // default sink is read.
        InternalLogger.Companion.getClass();
        sharedInstance = LogTag.DEFAULT;
    }
}
