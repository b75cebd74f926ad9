package com.telrofen.welcome_sdk;

import com.telrofen.welcome_sdk.commons.httpinterceptors.HeaderInterceptor2;
import com.telrofen.welcome_sdk.commons.utils.CallAdapterProvider;
import com.telrofen.welcome_sdk.commons.utils.NetworkUtils;
import com.telrofen.welcome_sdk.commons.utils.StringUtils;
import com.telrofen.welcome_sdk.data.remote.api.AuthInterceptorFactory;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

/**
 * Http Client
 */
public final class ApiClient {

    /**
     * Built once in the constructor; every health check goes through this service.
     */
    private final HealthService healthService;

    private final CallAdapterProvider requestLogger = new CallAdapterProvider();
    /**
     * Shared by all callers; the first getInstance call fixes the base URL and interceptor choice
     * for the rest of the process.
     */
    private static ApiClient instance;

    public static ApiClient getInstance(String baseUrl) {
        if (instance == null) {
            instance = new ApiClient(baseUrl, true);
        }
        return instance;
    }

    /**
     * Arguments matter only when no instance exists yet; later calls return the existing client
     * whatever they pass.
     */
    public static ApiClient getInstance(String baseUrl, boolean withInterceptors) {
        if (instance == null) {
            instance = new ApiClient(baseUrl, withInterceptors);
        }
        return instance;
    }

    private ApiClient(final String baseUrl, final boolean withInterceptors) {
        final OkHttpClient.Builder httpBuilder = createHttpBuilder(withInterceptors);
        httpBuilder.build();
        NetworkUtils.enableSSLPinning(httpBuilder, baseUrl);
        final Vh.Z_2 retrofit = createRetrofit(baseUrl, createHttpBuilder(withInterceptors).build());
        healthService = (HealthService) retrofit.b(HealthService.class);
    }

    /**
     * Connect, read and write each time out after 30 seconds; the auth interceptor is added only
     * when withInterceptors is true.
     */
    private static OkHttpClient.Builder createHttpBuilder(final boolean withInterceptors) {
        final OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(30L, TimeUnit.SECONDS)
                .readTimeout(30L, TimeUnit.SECONDS)
                .writeTimeout(30L, TimeUnit.SECONDS);
        if (withInterceptors) {

            builder.addInterceptor(AuthInterceptorFactory.create());

        }
        return builder;
    }

    private Vh.Z_2 createRetrofit(String baseUrl, OkHttpClient httpClient) {
        Vh.Y_2 builder = new Vh.Y_2();
        // Paths such as "health" are relative, so "/api" plus "health" would resolve to "/health",
        // while "/api/" gives "/api/health".
        baseUrl = StringUtils.addTrailingSlash(baseUrl);
        builder.a(baseUrl);
        Vh.k_2 factory = new Vh.k_2(1);
        builder.d.add(new HeaderInterceptor2(factory));
        Vh.l_2 adapterFactory = requestLogger.create();
        // Fails at once with "factory == null" rather than storing a null factory.
        Objects.requireNonNull(adapterFactory, "factory == null");
        builder.c.add(adapterFactory);
        builder.c(httpClient);
        return builder.b();
    }

    /**
     * The key goes as "x-api-key"; the version is always sent as "1.0".
     */
    public final He.n_2<ResponseBody> checkHealth(String incodeKey) {
        return healthService.getHealth(incodeKey, "1.0");
    }
}
