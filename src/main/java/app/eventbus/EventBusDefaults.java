/*
 * Holds one shared ModuleStatus instance, created at class initialization; DispatchTask reads it
 * before invoking a subscriber.
 */
package app.eventbus;

import org.jetbrains.annotations.NotNull;

public abstract class EventBusDefaults {
    @NotNull
    public static final ModuleStatus Companion = new ModuleStatus();
}
