/*
 * Publishes one static RefinerKey built from a fixed name and zero.
 */
package app.core;

import app.descriptors.RefinerKey;

public abstract class TypeRefinerHolder {
    public static final RefinerKey key = new RefinerKey("KotlinTypeRefiner", 0);
}
