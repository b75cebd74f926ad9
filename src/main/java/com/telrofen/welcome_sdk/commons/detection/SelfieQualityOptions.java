/*
 * Options for selfie quality checks: an int threshold, a face token and a mode, plus the
 * SelfieFaceQualityKitAndroid that applies them.
 */
package com.telrofen.welcome_sdk.commons.detection;

import com.telrofen.recogkitandroid.SelfieFaceQualityKitAndroid;

import org.jetbrains.annotations.NotNull;

public interface SelfieQualityOptions {
    int getThreshold();
    @NotNull
    SelfieQualityOptions setThreshold(int threshold);
    @NotNull
    String getToken();
    @NotNull
    SelfieQualityOptions setToken(@NotNull String faceToken);
    @NotNull
    String getMode();
    @NotNull
    SelfieFaceQualityKitAndroid getQualityKit();
}
