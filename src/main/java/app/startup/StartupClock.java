/*
 * Records the wall-clock time in milliseconds when this class is initialized.
 */
package app.startup;

import java.util.Date;

public final class StartupClock {
    public static final long startTimeMillis = new Date().getTime();
}
