package app.push;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import app.events.EventSink;

/**
 * The push SDK's event bus: an object registers itself, and every event posted afterwards goes
 * to each of its methods marked {@link EventSink} whose one parameter accepts the event, on the
 * posting thread.
 */
public final class EventBus {

    private static EventBus instance;

    private final List<Object> subscribers = new ArrayList<>();

    public static synchronized EventBus getInstance() {
        if (instance == null) instance = new EventBus();
        return instance;
    }

    /** Registering an object twice is the same as once. */
    public synchronized void register(Object subscriber) {
        if (subscriber != null && !subscribers.contains(subscriber)) {
            subscribers.add(subscriber);
        }
    }

    public synchronized void unregister(Object subscriber) {
        subscribers.remove(subscriber);
    }

    /**
     * A receiver that throws is logged, and the event still goes to the others.
     */
    public void post(Object event) {
        if (event == null) return;
        List<Object> targets;
        synchronized (this) {
            targets = new ArrayList<>(subscribers);
        }
        for (Object subscriber : targets) {
            for (Method method : subscriber.getClass().getMethods()) {
                if (!method.isAnnotationPresent(EventSink.class)) continue;
                Class<?>[] parameters = method.getParameterTypes();
                if (parameters.length != 1 || !parameters[0].isInstance(event)) continue;
                try {
                    method.invoke(subscriber, event);
                } catch (IllegalAccessException | InvocationTargetException e) {
                    Logger2.logError(e, "EventBus");
                }
            }
        }
    }
}
