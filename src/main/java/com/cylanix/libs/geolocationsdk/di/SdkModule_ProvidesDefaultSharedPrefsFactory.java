/*
 * Provides the key-value store manager that the module builds from an AppConfig. get() fetches and
 * casts the config, then the static providesDefaultSharedPrefs asks the module for the store and
 * runs it through d_2.q before returning it.
 */
package com.cylanix.libs.geolocationsdk.di;

import B.d_2;

import Vd.c_2;

import com.cylanix.libs.geolocationsdk.config.AppConfig;
import com.cylanix.libs.geolocationsdk.store.IKeyValueStoreManager;

import ff.a_2;

public final class SdkModule_ProvidesDefaultSharedPrefsFactory implements c_2 {
  private final SdkModule module;

  private final a_2 appConfigProvider;

  public SdkModule_ProvidesDefaultSharedPrefsFactory(SdkModule module,
      a_2 appConfigProvider) {
    this.module = module;
    this.appConfigProvider = appConfigProvider;
  }

  @Override
  public IKeyValueStoreManager get() {
    return providesDefaultSharedPrefs(module, (AppConfig) appConfigProvider.get());
  }

  public static SdkModule_ProvidesDefaultSharedPrefsFactory create(SdkModule module,
      a_2 appConfigProvider) {
    return new SdkModule_ProvidesDefaultSharedPrefsFactory(module, appConfigProvider);
  }

  public static IKeyValueStoreManager providesDefaultSharedPrefs(SdkModule instance,
      AppConfig appConfig) {
    // The result is typed IKeyValueStoreManager, the same type the location store factory casts
    // its sharedPrefStoreProvider value to.
    IKeyValueStoreManager sharedPrefs = instance.providesDefaultSharedPrefs(appConfig);
    d_2.q(sharedPrefs);
    return sharedPrefs;
  }
}
