/*
 * Holds one shared CoreServiceFactory, built with argument 8 when the class is initialized.
 */
package app.shared.defaults;

import app.di2.CoreServiceFactory;

public abstract class ConsumerHolder {
   public static final CoreServiceFactory consumer = new CoreServiceFactory(8);
}
