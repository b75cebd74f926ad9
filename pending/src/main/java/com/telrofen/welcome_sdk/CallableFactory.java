/*
 * Defers one of three static calls until call() runs, for places that expect a Callable; the int
 * chosen at construction picks the call and the two stored objects become its arguments.
 */
package com.telrofen.welcome_sdk;

import android.graphics.Bitmap;

import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.DelayedOnboardingItem;
import com.telrofen.welcome_sdk.listeners.SyncFaceLoginAttemptsListener;

import java.util.concurrent.Callable;

public final class CallableFactory implements Callable {
    /**
     * Any value other than 0 or 1 takes the default branch and treats the objects as a
     * FaceLoginSyncManager and a SyncFaceLoginAttemptsListener.
     */
    public final int variant;
    public final Object first;
    public final Object second;

    public CallableFactory(int i, Object obj, Object obj2) {
        this.variant = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final Object call() {
        // Casts happen here rather than in the constructor, so a mismatched argument shows up as a
        // ClassCastException only when call() runs.
        switch (this.variant) {
            case 0:
                return ClaimModel.loadClaim((DelayedOnboardingManager) this.first, (DelayedOnboardingItem) this.second);
            case 1:
                return DelayedOnboardingHandler.prepareBitmap((Bitmap) this.first, (DelayedOnboardingHandler) this.second);
            default:
                return FaceLoginSyncManager.createSyncFlow((FaceLoginSyncManager) this.first, (SyncFaceLoginAttemptsListener) this.second);
        }
    }
}
