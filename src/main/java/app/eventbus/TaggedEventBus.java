package app.eventbus;

/**
 * Like {@link EventBus} but allows for posting events with a tag, so they can be cancelled before execution
 */
public interface TaggedEventBus extends EventBus {

    /**
     * Cancels all posts with the attached tag, that have not been executed yet.
     * @param tag the tag to cancel all events for
     */
    void cancelTag(String tag);

    /**
     * The same as {@link EventBus#post(Object)} with an ability to cancel this call before it is executed.
     * @param event the event to post
     * @param tag the tag to allow for removal before execution
     * @param delay the delay before the event is to be executed
     * @return a {@link FuturePost} for the scheduled post
     */
    FuturePost postDelayed(Object event, String tag, long delay);
}
