/*
 * A process-wide concurrent map shared through a static field, with untyped keys and values.
 */
package app.eventbus;

import java.util.concurrent.ConcurrentHashMap;

public abstract class SubscriptionRegistry {
    public static final ConcurrentHashMap<Object, Object> registry = new ConcurrentHashMap<>();
}
