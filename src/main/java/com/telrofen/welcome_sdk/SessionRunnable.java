/*
 * RxJava Action that starts either module handling or a selfie scan on an IncodeWelcome with a
 * given Context. The value and listener fields change meaning by variant. Variant 0 treats them as
 * a FlowConfig and an OnboardingListener, and any other value treats them as a SelfieScan and a
 * SelfieScanListener.
 */
package com.telrofen.welcome_sdk;

import android.content.Context;

import com.telrofen.welcome_sdk.listeners.SelfieScanListener;
import com.telrofen.welcome_sdk.modules.SelfieScan;
import io.reactivex.rxjava3.functions.Action;

public final class SessionRunnable implements Action {
    public final int variant;
    public final IncodeWelcome welcome;
    public final Context context;
    public final Object value;
    /**
     * Declared as SelfieScanListener, yet variant 0 casts it to OnboardingListener, so for that
     * variant the object must also be an OnboardingListener.
     */
    public final SelfieScanListener listener;

    public SessionRunnable(IncodeWelcome incodeWelcome, Context context, Object obj, SelfieScanListener selfieScanListener, int i) {
        this.variant = i;
        this.welcome = incodeWelcome;
        this.context = context;
        this.value = obj;
        this.listener = selfieScanListener;
    }

    @Override
    public final void run() {
        switch (this.variant) {
            case 0:
                // Variant 0 calls an instance method on welcome, so a null welcome throws
                // NullPointerException here. The other branch passes welcome to a static method
                // instead.
                this.welcome.handleModules(this.context, (FlowConfig) this.value, (IncodeWelcome.OnboardingListener) this.listener);
                return;
            default:
                IncodeWelcome.startSelfieScan(this.welcome, this.context, (SelfieScan) this.value, (SelfieScanListener) this.listener);
                return;
        }
    }
}
