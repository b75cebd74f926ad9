/*
 * Retrofit interface that sends a GET to health, relative to the base URL, with API-key and
 * API-version headers.
 */
package com.telrofen.welcome_sdk;

import okhttp3.ResponseBody;
import retrofit2.http.GET;
import retrofit2.http.Header;
import io.reactivex.rxjava3.core.Observable;

public interface HealthService {

    @GET("health")
    Observable<ResponseBody> getHealth(@Header("x-api-key") String apiKey, @Header("api-version") String apiVersion);
}
