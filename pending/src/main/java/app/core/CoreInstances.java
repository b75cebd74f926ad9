/*
 * Singleton holder plus one shared DefaultTypeRefiner, both created when the class loads.
 */
package app.core;

public final class CoreInstances {
    public static final CoreInstances INSTANCE = new CoreInstances();
    public static final DefaultTypeRefiner DEFAULT = new DefaultTypeRefiner();
}
