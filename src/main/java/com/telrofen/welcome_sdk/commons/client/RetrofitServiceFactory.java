/*
 * Creates the OmniApi and SecondaryApi Retrofit services by calling retrofit.create with the
 * interface class; each Direct method has a body identical to its plain counterpart, so callers
 * get the same result from either.
 */
package com.telrofen.welcome_sdk.commons.client;

import retrofit2.Retrofit;

import com.telrofen.welcome_sdk.data.remote.api.OmniApi;
import com.telrofen.welcome_sdk.data.remote.api.SecondaryApi;

public final class RetrofitServiceFactory {

  public final OmniApi createPrimaryService(Retrofit retrofit) {
    return (OmniApi) retrofit.create(OmniApi.class);
  }

  public final SecondaryApi createSecondaryService(Retrofit retrofit) {
    return (SecondaryApi) retrofit.create(SecondaryApi.class);
  }

  public final OmniApi createPrimaryServiceDirect(Retrofit retrofit) {
    return (OmniApi) retrofit.create(OmniApi.class);
  }

  public final SecondaryApi createSecondaryServiceDirect(Retrofit retrofit) {
    return (SecondaryApi) retrofit.create(SecondaryApi.class);
  }
}
