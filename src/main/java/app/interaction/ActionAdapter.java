package app.interaction;

/**
 * A press that has started. PressStateCollector lists it until a PressedMarker or a
 * ReleasedMarker that refers to this same instance arrives; like the other interactions here it
 * has no fields, so only the same instance matches.
 */
public final class ActionAdapter implements PressInteraction {
    public ActionAdapter() {}
}
