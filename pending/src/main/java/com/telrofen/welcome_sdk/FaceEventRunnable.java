/*
 * Wraps a face event listener and an integer code as an RxJava Action, so that a listener change
 * on IncodeWelcome is held back until the action is invoked, not done at construction.
 */
package com.telrofen.welcome_sdk;

import com.telrofen.welcome_sdk.listeners.FaceEventListener;
import io.reactivex.rxjava3.functions.Action;

public final class FaceEventRunnable implements Action {
    public final FaceEventListener listener;
    public final int value;

    /**
     * Nothing is checked here; a code such as 7 is kept as is and, when run executes, takes the
     * default branch.
     */
    public FaceEventRunnable(FaceEventListener faceEventListener, int i) {
        this.value = i;
        this.listener = faceEventListener;
    }

    @Override
    public final void run() {
        // Codes 0 and 2 detach listeners and 1 attaches one; every other code adds a capture
        // listener.
        switch (this.value) {
            case 0:
                IncodeWelcome.detachFaceEventListener(this.listener);
                return;
            case 1:
                IncodeWelcome.attachFaceCaptureEventListener(this.listener);
                return;
            case 2:
                IncodeWelcome.detachFaceCaptureEventListener(this.listener);
                return;
            default:
                IncodeWelcome.addFaceCaptureEventListener(this.listener);
                return;
        }
    }
}
