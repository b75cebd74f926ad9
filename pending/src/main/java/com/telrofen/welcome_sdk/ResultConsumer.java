/*
 * Adapts a Runnable into a Consumer that routes a result object to one of three static
 * IncodeWelcome handlers, together with that Runnable.
 */
package com.telrofen.welcome_sdk;

import com.telrofen.welcome_sdk.results.AcceptVideoSelfieResult;
import com.telrofen.welcome_sdk.results.UserConsentResult;
import com.telrofen.welcome_sdk.results.VideoConferenceResult;
import androidx.core.util.Consumer;

public final class ResultConsumer implements Consumer {
    /**
     * 0 selects the video-selfie handler, 1 the user-consent handler, and any other value the
     * video-conference handler.
     */
    public final int value;
    public final Runnable runnable;

    public ResultConsumer(Runnable runnable, int value) {
        this.value = value;
        this.runnable = runnable;
    }

    @Override
    public final void accept(Object obj) {
        // Each branch casts obj to its result type, so an object of another type raises
        // ClassCastException.
        switch (this.value) {
            case 0:
                IncodeWelcome.runOnAcceptVideoSelfieResult(this.runnable, (AcceptVideoSelfieResult) obj);
                return;
            case 1:
                IncodeWelcome.runOnUserConsentResult(this.runnable, (UserConsentResult) obj);
                return;
            default:
                IncodeWelcome.runOnVideoConferenceResult(this.runnable, (VideoConferenceResult) obj);
                return;
        }
    }
}
