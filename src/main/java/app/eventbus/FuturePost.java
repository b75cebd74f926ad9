package app.eventbus;

/**
 * Returned by {@link TaggedEventBus#postDelayed(Object, String, long)}; identifies the scheduled post.
 */
public final class FuturePost {

    @Override
    public final String toString() {
        // The tag is always shown as empty; this class has no tag field.
        return "FuturePost{tag=''}";
    }
}
