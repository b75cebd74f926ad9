/*
 * Holds one shared DefaultValue, created when the class is initialised.
 */
package app.defaults;

import values.DefaultValue;

public abstract class Defaults {

    public static final DefaultValue defaultValue = new DefaultValue();
}
