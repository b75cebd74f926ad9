/*
 * Every posted object is first checked against a per-class cache of annotated methods; a class
 * that has any is always treated as a subscriber and is never delivered as an event. Subscriptions
 * are kept by event type, and an event reaches every subscription registered for its own class,
 * any superclass or any interface. Sticky events are held one per exact class. Delayed posts live
 * in two maps guarded by lock, and a fired post re-enters post().
 */
package app.eventbus;

import android.os.Handler;
import android.os.Looper;

import com.cylanix.android.awsdkutils.eventbus.ThreadType;
import com.cylanix.android.awsdkutils.eventbus.UndefinedGeneric;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * The bus behind {@link NullSafeEventBus}. An object whose class declares {@link Subscribe} methods
 * subscribes by being posted (as SdkUtilsRxSourceSubject does from its constructor) and at once
 * receives the sticky event of its type, if one is held; any other posted object is an event and
 * goes to the subscribers of its class and supertypes, each on the thread its {@link Subscribe}
 * names. A subscriber's failure goes to the exception handler. Delayed posts run on the executor
 * and can be cancelled by tag until they fire.
 */
public final class DefaultEventBus implements TaggedEventBus {

    /**
     * Guards scheduledPosts.
     */
    public final Object lock = new Object();

    /**
     * The delayed posts not yet fired, each with its tag.
     */
    public final Map<FuturePost, String> scheduledPosts = new HashMap<>();

    /**
     * The pending task of each delayed post, so cancelTag can stop it; kept in step with
     * scheduledPosts under lock.
     */
    private final Map<FuturePost, ScheduledFuture<?>> timers = new HashMap<>();
    /**
     * An empty list is cached too, so a class without subscriber methods is scanned only once.
     */
    private final Map<Class<?>, List<Method>> subscriberMethods = new ConcurrentHashMap<>();
    /**
     * Guarded by synchronizing on the map itself; LinkedHashSet keeps the order in which methods
     * were registered.
     */
    private final Map<Class<?>, Set<Subscription>> subscriptions = new HashMap<>();
    /**
     * Matched only by exact class in subscribe, never by supertype; a later postSticky of the same
     * class replaces the earlier one.
     */
    private final Map<Class<?>, Object> stickyEvents = new ConcurrentHashMap<>();
    private final ScheduledExecutorService executor;
    private final EventExceptionHandler exceptionHandler;
    /**
     * Created on first use by mainHandler().
     */
    private Handler mainHandler;

    public DefaultEventBus(final ScheduledExecutorService executor, final EventExceptionHandler exceptionHandler) {
        this.executor = executor;
        this.exceptionHandler = exceptionHandler;
    }

    @Override
    public void postSticky(final Object event) {
        // Stored before posting, so a subscriber posted afterwards still receives it from
        // subscribe.
        stickyEvents.put(event.getClass(), event);
        post(event);
    }

    @Override
    public void post(final Object event) {
        final List<Method> methods = findSubscriberMethods(event.getClass());
        if (!methods.isEmpty()) {
            subscribe(event, methods);
            return;
        }
        final List<Subscription> receivers = new ArrayList<>();
        // Receivers are copied under the lock and called after it is released, so subscriber code
        // never runs while the map is held.
        synchronized (subscriptions) {
            // For an event of class B that extends A and implements I, this walks B, A, Object and
            // I, so subscriptions on any of them receive it.
            for (final Class<?> type : typesOf(event.getClass())) {
                final Set<Subscription> forType = subscriptions.get(type);
                if (forType != null) {
                    receivers.addAll(forType);
                }
            }
        }
        for (final Subscription subscription : receivers) {
            deliver(subscription, event);
        }
    }

    /**
     * Reads the subscriber methods of the class ahead of its first instance being posted.
     */
    @Override
    public void register(final Class object) {
        findSubscriberMethods(object);
    }

    @Override
    public Object getStickyEvent(final Class event) {
        return stickyEvents.get(event);
    }

    /**
     * Takes the event, or its class.
     */
    @Override
    public void removeStickyEvent(final Object event) {
        stickyEvents.remove(event instanceof Class ? (Class<?>) event : event.getClass());
    }

    @Override
    public void cancelTag(final String tag) {
        synchronized (lock) {
            final Iterator<Map.Entry<FuturePost, String>> entries = scheduledPosts.entrySet().iterator();
            while (entries.hasNext()) {
                final Map.Entry<FuturePost, String> entry = entries.next();
                // tag must not be null; a post scheduled with a null tag is never matched here.
                if (tag.equals(entry.getValue())) {
                    entries.remove();
                    final ScheduledFuture<?> timer = timers.remove(entry.getKey());
                    if (timer != null) {
                        // Passing false does not interrupt a task already running, but such a task
                        // returns early once it finds its entry gone from scheduledPosts.
                        timer.cancel(false);
                    }
                }
            }
        }
    }

    @Override
    public FuturePost postDelayed(final Object eventToDeliver, final String tag, final long delay) {
        final FuturePost futurePost = new FuturePost();
        synchronized (lock) {
            scheduledPosts.put(futurePost, tag);
            // Scheduling inside the lock makes even a zero-delay task wait until both maps hold
            // its entry.
            timers.put(futurePost, executor.schedule(() -> {
                synchronized (lock) {
                    // A null result means cancelTag removed the post first, so nothing is
                    // delivered.
                    if (scheduledPosts.remove(futurePost) == null) {
                        return;
                    }
                    timers.remove(futurePost);
                }
                // Posting happens outside the lock, so subscribers never run while scheduledPosts
                // is held.
                post(eventToDeliver);
            }, delay, TimeUnit.MILLISECONDS));
        }
        return futurePost;
    }

    private void subscribe(final Object subscriber, final List<Method> methods) {
        for (final Method method : methods) {
            final Subscription subscription = new Subscription(subscriber, method);
            synchronized (subscriptions) {
                Set<Subscription> forType = subscriptions.get(subscription.eventType);
                if (forType == null) {
                    forType = new LinkedHashSet<>();
                    subscriptions.put(subscription.eventType, forType);
                }
                forType.add(subscription);
            }
            // Each method gets the sticky event right after its own subscription is added.
            final Object sticky = stickyEvents.get(subscription.eventType);
            if (sticky != null) {
                deliver(subscription, sticky);
            }
        }
    }

    private void deliver(final Subscription subscription, final Object event) {
        final Runnable call = () -> {
            try {
                subscription.method.invoke(subscription.target, event);
            } catch (Exception exception) {
                exceptionHandler.handle(exception);
            }
        };
        // Any thread type other than Main and Background runs the subscriber on the posting
        // thread, before post returns.
        switch (subscription.thread) {
            case Main:
                mainHandler().post(call);
                break;
            case Background:
                executor.execute(call);
                break;
            default:
                call.run();
        }
    }

    /**
     * Synchronized so that concurrent first calls create only one Handler.
     */
    private synchronized Handler mainHandler() {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        return mainHandler;
    }

    private List<Method> findSubscriberMethods(final Class<?> type) {
        List<Method> methods = subscriberMethods.get(type);
        if (methods == null) {
            methods = new ArrayList<>();
            // Methods declared in superclasses count, but the walk stops before Object and never
            // scans interfaces.
            for (Class<?> current = type; current != null && current != Object.class; current = current.getSuperclass()) {
                for (final Method method : current.getDeclaredMethods()) {
                    // Only one-parameter methods qualify; bridge methods are skipped so a generic
                    // override is not registered twice.
                    if (method.isAnnotationPresent(Subscribe.class) && method.getParameterTypes().length == 1 && !method.isBridge()) {
                        // Needed so private subscriber methods can be invoked.
                        method.setAccessible(true);
                        methods.add(method);
                    }
                }
            }
            subscriberMethods.put(type, methods);
        }
        return methods;
    }

    private static Set<Class<?>> typesOf(final Class<?> type) {
        final Set<Class<?>> types = new LinkedHashSet<>();
        addTypes(type, types);
        return types;
    }

    private static void addTypes(final Class<?> type, final Set<Class<?>> types) {
        // A false add means the type was already reached, for example an interface inherited along
        // two paths, so it is not walked again.
        if (type == null || !types.add(type)) {
            return;
        }
        addTypes(type.getSuperclass(), types);
        for (final Class<?> face : type.getInterfaces()) {
            addTypes(face, types);
        }
    }

    /**
     * One subscriber method of one subscriber. Its event type is the Subscribe's genericClass when
     * set, else the class a ComposeNodeCallbacks subscriber names, else the method's parameter type.
     */
    private static final class Subscription {
        final Object target;
        final Method method;
        final ThreadType thread;
        final Class<?> eventType;

        Subscription(final Object target, final Method method) {
            this.target = target;
            this.method = method;
            final Subscribe subscribe = method.getAnnotation(Subscribe.class);
            this.thread = subscribe.thread();
            // An explicit genericClass wins because an erased generic parameter type would only
            // name its bound.
            if (subscribe.genericClass() != UndefinedGeneric.class) {
                this.eventType = subscribe.genericClass();
            } else if (target instanceof ComposeNodeCallbacks) {
                this.eventType = ((ComposeNodeCallbacks<?>) target).clazz;
            } else {
                // The fallback, used when neither an explicit class nor a ComposeNodeCallbacks
                // target gives one.
                this.eventType = method.getParameterTypes()[0];
            }
        }
    }
}
