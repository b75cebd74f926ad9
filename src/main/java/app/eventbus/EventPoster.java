/*
 * The minimal posting contract, with plain and sticky posts, that EventBus extends.
 */
package app.eventbus;

public interface EventPoster {
    void post(Object event);
    void postSticky(Object event);
}
