/*
 * Recognition settings: a mode, an endpoint and a timeout, where configure sets the endpoint and
 * timeout together, plus the RecogKitAndroid they apply to.
 */
package com.telrofen.welcome_sdk.commons.detection;

import com.telrofen.recogkitandroid.RecogKitAndroid;

import org.jetbrains.annotations.NotNull;

public interface RecogOptions{
    @NotNull
    String getMode();
    @NotNull
    RecogOptions setMode(int mode);
    @NotNull
    String getEndpoint();
    @NotNull
    RecogOptions setEndpoint(@NotNull String endpoint);
    int getTimeout();
    @NotNull
    RecogOptions configure(@NotNull String endpoint, int timeout);
    @NotNull
    RecogKitAndroid getRecogKit();
}
