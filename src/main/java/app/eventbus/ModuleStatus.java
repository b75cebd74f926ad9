package app.eventbus;

/**
 * The companion of EventBusDefaults (its Companion field), which DispatchTask reads so that
 * EventBusDefaults is initialized before each subscriber call. It holds nothing.
 */
public final class ModuleStatus {
}
