package com.telrofen.welcome_sdk;

import okhttp3.ResponseBody;

/**
 * "health" is resolved against the base URL given to ApiClient.
 */
public interface HealthService {

    @Yh.f_2("health")
    He.n_2<ResponseBody> getHealth(@Yh.i_2("x-api-key") String apiKey, @Yh.i_2("api-version") String apiVersion);
}
