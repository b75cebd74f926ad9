/*
 * Options for a face attributes check: a session id, an int timeout, backend and quality values,
 * and the detector kit that does the work.
 */
package com.telrofen.welcome_sdk.commons.detection;

import com.telrofen.recogkitandroid.FaceAttributesDetectorKitAndroid;

import org.jetbrains.annotations.NotNull;

public interface FaceAttributesOptions {
    @NotNull
    String getSessionId();

    @NotNull
    FaceAttributesOptions setSessionId(@NotNull String sessionId);

    @NotNull
    FaceAttributesOptions setTimeout(int seconds);

    @NotNull
    FaceAttributesDetectorKitAndroid getAttributesDetector();

    @NotNull
    String getBackend();

    int getQuality();
}
