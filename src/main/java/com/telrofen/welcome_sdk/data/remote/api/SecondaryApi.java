package com.telrofen.welcome_sdk.data.remote.api;

/**
 * The Retrofit service of the SDK's second (remote) Retrofit, made by
 * RetrofitServiceFactory.createSecondaryService. No caller reaches an endpoint through it yet.
 */
public interface SecondaryApi {
}
