/*
 * An RxJava Action that defers starting a flow. It captures the welcome instance, context and both
 * configs, and on run hands them to one of two static IncodeWelcome tasks chosen by value.
 */
package com.telrofen.welcome_sdk;

import android.content.Context;
import io.reactivex.rxjava3.functions.Action;

public final class FlowRunnable implements Action {
    public final Context context;
    public final InternalConfig flowConfig;
    public final FlowConfig originalFlowConfig;
    /**
     * Selects the task: 0 runs startFlowTask, and every other value, including negatives, runs
     * startFlowWithContextTask.
     */
    public final int value;
    public final IncodeWelcome welcome;

    public FlowRunnable(IncodeWelcome incodeWelcome, Context context, FlowConfig flowConfig, InternalConfig internalConfig, int i) {
        this.value = i;
        this.welcome = incodeWelcome;
        this.context = context;
        this.originalFlowConfig = flowConfig;
        this.flowConfig = internalConfig;
    }

    @Override
    public final void run() {
        // Both branches pass the same four captured arguments in the same order.
        switch (this.value) {
            case 0:
                IncodeWelcome.startFlowTask(this.welcome, this.context, this.originalFlowConfig, this.flowConfig);
                return;
            default:
                IncodeWelcome.startFlowWithContextTask(this.welcome, this.context, this.originalFlowConfig, this.flowConfig);
                return;
        }
    }
}
