/*
 * Builds the two recognition components, SessionComponent and TimelineComponent, each around the
 * RecogManager passed in. Neither method caches, so each call constructs a new component.
 */
package com.telrofen.welcome_sdk.commons.client;

import com.telrofen.welcome_sdk.commons.RecogManager;
import com.telrofen.welcome_sdk.commons.recognition.component.SessionComponent;
import com.telrofen.welcome_sdk.commons.recognition.component.TimelineComponent;

public final class RecognitionModule {
    // Counters used by the generated branch checks.
    private static int seed = 1;
    private static int cursor;

    public final SessionComponent createRecognizer(RecogManager termAttributes) {
        SessionComponent securityContext = new SessionComponent(termAttributes);
        seed = (cursor + 31) % 128;
        return securityContext;
    }

    /**
     * This method shares no state with createRecognizer beyond the static counters, so the two can
     * be called in any order.
     */
    public final TimelineComponent createCapture(RecogManager termAttributes) {
        TimelineComponent timelineComponent = new TimelineComponent(termAttributes);
        seed = (cursor + 3) % 128;
        return timelineComponent;
    }
}
