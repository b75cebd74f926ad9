package app.eventbus;

/**
 * Callback contract that receives a DispatchTask; implementers decide how to handle it.
 */
public interface EventListener2 {
    void onEvent(DispatchTask task);
}
