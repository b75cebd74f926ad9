/*
 * Builds one shared HTTP client whose only exposed call is a health check. The constructor makes
 * an OkHttp builder with 30-second timeouts and, if asked, an auth interceptor. It applies SSL
 * pinning for the base URL, then builds Retrofit with a wrapped RxJava3 call adapter and a
 * converter from CallAdapterProvider. That Retrofit instance creates the HealthService proxy that
 * checkHealth delegates to.
 */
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
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import io.reactivex.rxjava3.core.Observable;

/**
 * Http Client
 */
public final class ApiClient {

    private final HealthService healthService;

    /**
     * Supplies the converter factory used in createRetrofit; it is an instance field, so it is set
     * before the constructor body calls createRetrofit.
     */
    private final CallAdapterProvider requestLogger = new CallAdapterProvider();
    /**
     * Holds the first client created; both getInstance overloads only assign it while it is null.
     */
    private static ApiClient instance;

    /**
     * Equivalent to the two-argument overload with interceptors on; once an instance exists, the
     * baseUrl passed here has no effect.
     */
    public static ApiClient getInstance(String baseUrl) {
        if (instance == null) {
            instance = new ApiClient(baseUrl, true);
        }
        return instance;
    }

    /**
     * The first call's baseUrl and withInterceptors decide the client's configuration; later calls
     * return that same instance whatever they pass.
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
        // Pinning must be added to the builder before the build on the next line, because an
        // OkHttpClient takes the builder's settings as they stand when built.
        NetworkUtils.enableSSLPinning(httpBuilder, baseUrl);
        final Retrofit retrofit = createRetrofit(baseUrl, httpBuilder.build());
        healthService = (HealthService) retrofit.create(HealthService.class);
    }

    private static OkHttpClient.Builder createHttpBuilder(final boolean withInterceptors) {
        final OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(30L, TimeUnit.SECONDS)
                .readTimeout(30L, TimeUnit.SECONDS)
                .writeTimeout(30L, TimeUnit.SECONDS);
        // When false, requests carry only the timeouts, with no auth interceptor from
        // AuthInterceptorFactory.
        if (withInterceptors) {

            builder.addInterceptor(AuthInterceptorFactory.create());

        }
        return builder;
    }

    private Retrofit createRetrofit(String baseUrl, OkHttpClient httpClient) {
        Retrofit.Builder builder = new Retrofit.Builder();
        // Retrofit rejects a base URL without a trailing slash, so one is ensured before the URL
        // is passed to baseUrl.
        baseUrl = StringUtils.addTrailingSlash(baseUrl);
        builder.baseUrl(baseUrl);
        RxJava3CallAdapterFactory factory = RxJava3CallAdapterFactory.create();
        // The RxJava3 factory is wrapped rather than registered directly, so return types such as
        // Observable are adapted through HeaderInterceptor2.
        builder.addCallAdapterFactory(new HeaderInterceptor2(factory));
        Converter.Factory adapterFactory = requestLogger.create();
        // Fails fast with a NullPointerException carrying this message if the provider returns no
        // factory.
        Objects.requireNonNull(adapterFactory, "factory == null");
        builder.addConverterFactory(adapterFactory);
        builder.client(httpClient);
        return builder.build();
    }

    /**
     * Sends the given key and the fixed version "1.0" as headers via HealthService.getHealth,
     * returning the raw response body.
     */
    public final Observable<ResponseBody> checkHealth(String incodeKey) {
        return healthService.getHealth(incodeKey, "1.0");
    }
}
