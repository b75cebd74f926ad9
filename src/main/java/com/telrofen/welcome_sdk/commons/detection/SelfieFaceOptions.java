/*
 * Options for selfie face detection: a face token, a retry count and a user id, plus the
 * SelfieFaceDetectorKit that uses them.
 */
package com.telrofen.welcome_sdk.commons.detection;

import com.telrofen.recogkitandroid.SelfieFaceDetectorKit;

import org.jetbrains.annotations.NotNull;

public interface SelfieFaceOptions{
    @NotNull
    String getToken();
    @NotNull
    SelfieFaceOptions setToken(@NotNull String faceToken);
    int getRetries();
    @NotNull
    SelfieFaceOptions setRetries(int retries);
    @NotNull
    SelfieFaceDetectorKit getDetector();
    @NotNull
    String getUserId();
}
