/*
 * Options for ID face detection: a session id, a retry count, a backend and a timeout, and the
 * IdFaceDetectorKit that runs it.
 */
package com.telrofen.welcome_sdk.commons.detection;

import com.telrofen.recogkitandroid.IdFaceDetectorKit;

import org.jetbrains.annotations.NotNull;

public interface IdFaceOptions{
    @NotNull
    String getSessionId();
    int getRetries();
    @NotNull
    String getBackend();
    @NotNull
    IdFaceOptions setBackend(@NotNull String backend);
    @NotNull
    IdFaceOptions setTimeout(int seconds);

    @NotNull
    IdFaceDetectorKit getIdDetector();
}
