/*
 * Holds one long, built once by ColorFactory.fromArgb from a fixed literal despite its timeout
 * name.
 */
package app.timing;

import app.graphics.ColorFactory;

public abstract class TimingConstants {

    public static final long DEFAULT_TIMEOUT = ColorFactory.fromArgb(4292848199L);
}
