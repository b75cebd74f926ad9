/*
 * Callable that defers one call until call() runs. Variant 0 hands the stored value to
 * RemoteBeanLoader.requireEvent as a RemoteBean, and any other variant hands it to
 * DelayedOnboardingManager.requireList as a List. The result of that call is returned unchanged.
 */
package com.telrofen.welcome_sdk;

import com.telrofen.welcome_sdk.data.remote.beans.RemoteBean;

import java.util.List;
import java.util.concurrent.Callable;

public final class ResultCallable implements Callable {
    public final int variant;
    public final Object value;

    public ResultCallable(Object obj, int i) {
        this.variant = i;
        this.value = obj;
    }

    @Override
    public final Object call() {
        switch (this.variant) {
            case 0:
                return RemoteBeanLoader.requireEvent((RemoteBean) this.value);
            default:
                return DelayedOnboardingManager.requireList((List) this.value);
        }
    }
}
