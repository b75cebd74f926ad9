package com.telrofen.welcome_sdk.commons.client;

import Vh.Z_2;

import com.telrofen.welcome_sdk.data.remote.api.OmniApi;
import com.telrofen.welcome_sdk.data.remote.api.SecondaryApi;

/**
 * Each Direct method has the same body as its plain twin. Editing one of a pair without the other
 * makes the providers that use them diverge.
 */
public final class RetrofitServiceFactory {

  public final OmniApi createPrimaryService(Z_2 retrofit) {
    return (OmniApi) retrofit.b(OmniApi.class);
  }

  public final SecondaryApi createSecondaryService(Z_2 retrofit) {
    return (SecondaryApi) retrofit.b(SecondaryApi.class);
  }

  public final OmniApi createPrimaryServiceDirect(Z_2 retrofit) {
    return (OmniApi) retrofit.b(OmniApi.class);
  }

  public final SecondaryApi createSecondaryServiceDirect(Z_2 retrofit) {
    return (SecondaryApi) retrofit.b(SecondaryApi.class);
  }
}
