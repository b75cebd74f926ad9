package app.eventbus;

/**
 * The functionality of an EventBus - all its capabilities
 */
public interface EventBus extends EventPoster {

    /**
     * Posts a sticky event, which can later be retrieved from {@link EventBus#getStickyEvent(Class)}.
     * @param event the event to post
     */
    void postSticky(Object event);

    /**
     * Posts an event to the {@link Subscribe} annotated subscribers of this event.
     * @param event the event to post
     */
    void post(final Object event);

    /**
     * Registers subscribers of the given class.
     * @param object the class to register
     */
    void register(Class object);

    /**
     * Returns the last posted sticky instance of the passed event class.
     * @param event the event class to get the last posted instance of
     * @return the last posted instance, or null if there is none
     */
    Object getStickyEvent(Class event);

    /**
     * Removes the last posted sticky event of the same class as the passed event, if found.
     * @param event the event object to remove
     */
    void removeStickyEvent(Object event);
}
