/*
 * A single Runnable runs one of several unrelated jobs, chosen by kind. The three Object slots
 * hold different types for each kind, so a caller must pair each kind with matching arguments or
 * run() fails with ClassCastException. Kind 0 delivers an event to a subscriber, 1 fires a delayed
 * bus post, 2 schedules work and stores its handle, 3 loads a value and hands it to a Handler, and
 * 4 installs network breadcrumbs. Every other kind toggles WorkManager constraint-proxy
 * components.
 */
package app.eventbus;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import androidx.work.impl.background.systemalarm.ConstraintProxy$BatteryChargingProxy;
import androidx.work.impl.background.systemalarm.ConstraintProxy$BatteryNotLowProxy;
import androidx.work.impl.background.systemalarm.ConstraintProxy$NetworkStateProxy;
import androidx.work.impl.background.systemalarm.ConstraintProxy$StorageNotLowProxy;
import androidx.work.impl.background.systemalarm.ConstraintProxyUpdateReceiver;

import io.sentry.I_2;
import io.sentry.SentryOptions;
import io.sentry.android.core.NetworkBreadcrumbsIntegration;
import io.sentry.android.core.S_2;
import io.sentry.q1_2;

import app.callbacks.ResultCallback;
import app.components.ComponentToggle;
import app.dispatch3.NetworkCallbackRegistrar;
import app.disposal.DisposableSlots;
import app.loaders.LoadCallable;
import app.reactive.Disposable;
import app.reactive.DisposableSlot;
import app.runnables.TimedTask;
import app.schedulers.TaskWorker;

/**
 * Runnable that performs one of several tasks, selected by {@code kind}.
 */
public final class DispatchTask implements Runnable {
    /**
     * Values 0 to 4 select a named case, and any other value falls to the default branch.
     */
    public final int kind;
    public Object primary;
    public Object secondary;
    public Object tertiary;

    /**
     * kind is fixed at 3, but every slot stays null until the public fields are assigned before
     * run().
     */
    public DispatchTask() {
        kind = 3;
    }

    /**
     * The argument order differs from the other constructor: secondary comes first and primary
     * comes last.
     */
    public DispatchTask(Object secondary, int kind, Object tertiary, Object primary) {
        this.kind = kind;
        this.secondary = secondary;
        this.tertiary = tertiary;
        this.primary = primary;
    }

    public DispatchTask(int kind, Object primary, Object secondary, Object tertiary, boolean flag) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: // deliver an event to a subscriber method
                // The reflective call wraps a subscriber's own exception in
                // InvocationTargetException; it is passed to the request's exceptionHandler
                // instead of escaping run().
                try {
                    EventBusDefaults.Companion.getClass();
                    ((ResponseHandler) secondary).method.invoke(((ResponseHandler) secondary).target, primary);
                } catch (Exception exception) {
                    ((CallbackRequest) tertiary).exceptionHandler.handle(exception);
                }
                return;
            case 1: { // fire a delayed post after dropping its scheduled entry
                DefaultEventBus bus = (DefaultEventBus) secondary;
                // Only the removal holds bus.lock; post runs after the lock is released, so
                // subscribers are not invoked under it.
                synchronized (bus.lock) {
                    bus.scheduledPosts.remove((FuturePost) tertiary);
                }
                bus.post(primary);
                return;
            }
            case 2: // schedule on the worker and store the resulting handle
                // The new handle from the worker replaces whatever the slot held, so the slot
                // tracks the most recent schedule.
                Disposable e = ((TaskWorker) primary).schedule((Runnable) tertiary);
                ((DisposableSlot) secondary).getClass();
                DisposableSlots.replace((DisposableSlot) secondary, e);
                return;
            case 3: { // run the callable and post its result through the handler
                Object result = null;
                // A failing call is swallowed and result stays null, so the callback is still
                // posted, with null.
                try {
                    result = ((LoadCallable) secondary).call();
                } catch (Exception e2) {
                    // swallow
                }
                // Posting to the Handler moves the callback onto that Handler's thread instead of
                // the one running this task.
                final ResultCallback callback = (ResultCallback) tertiary;
                ((Handler) primary).post(new TimedTask(19, callback, result));
                return;
            }
            case 4: // install the network breadcrumbs callback
                // Nothing happens when field e is already true.
                if (!((NetworkBreadcrumbsIntegration) primary).e) {
                    // The callback object is built and registered while holding the monitor of
                    // field d.
                    synchronized (((NetworkBreadcrumbsIntegration) primary).d) {
                        ((NetworkBreadcrumbsIntegration) primary).g = new S_2((I_2) secondary, ((NetworkBreadcrumbsIntegration) primary).b, ((SentryOptions) tertiary).getDateProvider());
                        NetworkBreadcrumbsIntegration integration = (NetworkBreadcrumbsIntegration) primary;
                        // The registration result decides which debug line is logged; the extra
                        // c_2.a call happens only on success.
                        if (NetworkCallbackRegistrar.registerNetworkCallback(integration.a, integration.c, integration.b, integration.g)) {
                            ((NetworkBreadcrumbsIntegration) primary).c.e(q1_2.DEBUG, "NetworkBreadcrumbsIntegration installed.");
                            io.sentry.util.c_2.a("NetworkBreadcrumbs");
                        } else {
                            ((NetworkBreadcrumbsIntegration) primary).c.e(q1_2.DEBUG, "NetworkBreadcrumbsIntegration not installed.");
                        }
                    }
                }
                return;
            default: // update the WorkManager constraint proxy components
                // The PendingResult, Context and Intent arrive in primary, tertiary and secondary
                // respectively.
                BroadcastReceiver.PendingResult pendingResult = (BroadcastReceiver.PendingResult) primary;
                Context context = (Context) tertiary;
                Intent intent = (Intent) secondary;
                try {
                    // An absent extra reads as false, so any missing key disables that proxy
                    // component.
                    boolean batteryNotLow = intent.getBooleanExtra("KEY_BATTERY_NOT_LOW_PROXY_ENABLED", false);
                    boolean batteryCharging = intent.getBooleanExtra("KEY_BATTERY_CHARGING_PROXY_ENABLED", false);
                    boolean storageNotLow = intent.getBooleanExtra("KEY_STORAGE_NOT_LOW_PROXY_ENABLED", false);
                    boolean networkState = intent.getBooleanExtra("KEY_NETWORK_STATE_PROXY_ENABLED", false);
                    androidx.work.y_2 manager = androidx.work.y_2.c();
                    int receiverTag = ConstraintProxyUpdateReceiver.a;
                    manager.getClass();
                    // Each of the four proxy receivers is enabled or disabled independently from
                    // its own flag.
                    ComponentToggle.setComponentEnabled(context, ConstraintProxy$BatteryNotLowProxy.class, batteryNotLow);
                    ComponentToggle.setComponentEnabled(context, ConstraintProxy$BatteryChargingProxy.class, batteryCharging);
                    ComponentToggle.setComponentEnabled(context, ConstraintProxy$StorageNotLowProxy.class, storageNotLow);
                    ComponentToggle.setComponentEnabled(context, ConstraintProxy$NetworkStateProxy.class, networkState);
                } finally {
                    // finish() sits in finally so the broadcast's pending result is released even
                    // if toggling a component throws.
                    pendingResult.finish();
                }
        }
    }
}
