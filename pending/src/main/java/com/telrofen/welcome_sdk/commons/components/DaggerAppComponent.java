/*
 * Builds and holds the SDK's shared object graph. The builder takes two required modules, fills in
 * the other three with defaults and hands all five to AppComponentImpl. The constructor stores
 * storageModule and runs initialize, which wires every provider once, in dependency order. Most
 * getters then read one provider field and cast its value. getOnboardingDatabase and
 * getPreferences instead go through resolve, which picks between the onboarding database and
 * shared preferences from a hash of integer arguments.
 */
package com.telrofen.welcome_sdk.commons.components;

import retrofit2.Retrofit;

import android.app.Application;
import android.content.SharedPreferences;

import com.google.android.gms.vision.barcode.BarcodeDetector;
import com.telrofen.welcome_sdk.commons.RecogManager;
import com.telrofen.welcome_sdk.commons.client.ApplicationProvider;
import com.telrofen.welcome_sdk.commons.client.BarcodeDetectorProvider;
import com.telrofen.welcome_sdk.commons.client.CoreConfigLoader;
import com.telrofen.welcome_sdk.commons.client.CoreConfigReader;
import com.telrofen.welcome_sdk.commons.client.CoreConfigUpdater;
import com.telrofen.welcome_sdk.commons.client.HttpClientFactory;
import com.telrofen.welcome_sdk.commons.client.HttpLoggingInterceptorProvider;
import com.telrofen.welcome_sdk.commons.client.InterceptorProvider;
import com.telrofen.welcome_sdk.commons.client.LazyRecogManagerProviderFactory;
import com.telrofen.welcome_sdk.commons.client.ListenerProvider;
import com.telrofen.welcome_sdk.commons.client.LoggingOkHttpClientProvider;
import com.telrofen.welcome_sdk.commons.client.OkHttpClientProvider;
import com.telrofen.welcome_sdk.commons.client.PrimaryRetrofitProvider;
import com.telrofen.welcome_sdk.commons.client.RecogManagerProviderFactory;
import com.telrofen.welcome_sdk.commons.client.RecognitionModule;
import com.telrofen.welcome_sdk.commons.client.RecognizerProviderFactory;
import com.telrofen.welcome_sdk.commons.client.RequestConfigProvider;
import com.telrofen.welcome_sdk.commons.client.SecondaryRetrofitProvider;
import com.telrofen.welcome_sdk.commons.client.SessionDeleter;
import com.telrofen.welcome_sdk.commons.client.SharedPreferencesProvider;
import com.telrofen.welcome_sdk.commons.client.WelcomeDatabaseProvider;
import com.telrofen.welcome_sdk.commons.httpinterceptors.AuthInterceptor;
import com.telrofen.welcome_sdk.commons.httpinterceptors.HeaderInterceptor;
import com.telrofen.welcome_sdk.commons.httpinterceptors.HttpCacheFactory;
import com.telrofen.welcome_sdk.commons.httpinterceptors.LoggingInterceptor;
import com.telrofen.welcome_sdk.commons.recognition.session.SessionComponent;
import com.telrofen.welcome_sdk.data.local.db.DelayedOnboardingDatabase;
import com.telrofen.welcome_sdk.data.local.db.WelcomeDatabase;
import com.telrofen.welcome_sdk.ui.permission_onboarding.view.PermissionOpenSettingsScreenKt$IdSequence;

import java.util.Objects;
import io.reactivex.rxjava3.subjects.PublishSubject;

public final class DaggerAppComponent {
  /**
   * Returns a new builder on each call; appModule and sessionModule get no defaults in build, so
   * set them before calling it.
   */
  public static AppComponentBuilder builder() {
    return new AppComponentBuilder();
  }

  /**
   * Only appModule and sessionModule have setters, so the other three modules always come from the
   * defaults created in build.
   */
  public static final class AppComponentBuilder {
    private HttpClientFactory appModule;

    private CoreConfigReader networkModule;

    private RecognitionModule storageModule;

    private CoreConfigLoader recogModule;

    private SessionDeleter sessionModule;

    /**
     * A null argument throws a NullPointerException from Objects.requireNonNull at once; otherwise
     * this replaces any earlier module and returns the builder for chaining.
     */
    public AppComponentBuilder appModule(HttpClientFactory appModule) {
      this.appModule = Objects.requireNonNull(appModule);
      return this;
    }

    public AppComponentBuilder sessionModule(SessionDeleter sessionModule) {
      // Same null rule as appModule; a later call overwrites the earlier module.
      this.sessionModule = Objects.requireNonNull(sessionModule);
      return this;
    }

    public AppComponent build() {
      B.d_2.o(sessionModule, SessionDeleter.class);
      B.d_2.o(appModule, HttpClientFactory.class);
      // The first build creates these defaults; a later build on the same builder finds them set
      // and reuses those instances.
      if (networkModule == null) {
        this.networkModule = new CoreConfigReader();
      }
      if (storageModule == null) {
        this.storageModule = new RecognitionModule();
      }
      if (recogModule == null) {
        this.recogModule = new CoreConfigLoader();
      }
      // sessionModule comes first here, matching the AppComponentImpl constructor rather than the
      // field order above.
      return new AppComponentImpl(sessionModule, appModule, networkModule, storageModule, recogModule);
    }
  }

  /**
   * Provider fields are assigned only in initialize, which the constructor runs, so a getter that
   * runs earlier would find them null.
   */
  public static final class AppComponentImpl implements AppComponent {
    @SuppressWarnings("rawtypes")
    private ff.a_2 preferencesProvider;

    @SuppressWarnings("rawtypes")
    private ff.a_2 welcomeDatabaseProvider;

    @SuppressWarnings("rawtypes")
    private ff.a_2 onboardingDatabaseProvider;

    @SuppressWarnings("rawtypes")
    private ff.a_2 applicationProvider;

    @SuppressWarnings("rawtypes")
    private ff.a_2 recogManagerProvider;

    @SuppressWarnings("rawtypes")
    private ff.a_2 barcodeDetectorProvider;

    @SuppressWarnings("rawtypes")
    private ff.a_2 sessionProvider;

    @SuppressWarnings("rawtypes")
    private ff.a_2 captureControllerProvider;

    @SuppressWarnings("rawtypes")
    private ff.a_2 headerInterceptorProvider;

    @SuppressWarnings("rawtypes")
    private ff.a_2 clientProvider;

    @SuppressWarnings("rawtypes")
    private ff.a_2 authInterceptorProvider;

    @SuppressWarnings("rawtypes")
    private ff.a_2 apiProvider;

    @SuppressWarnings("rawtypes")
    private ff.a_2 networkProvider;

    @SuppressWarnings("rawtypes")
    private ff.a_2 remoteApiProvider;

    @SuppressWarnings("rawtypes")
    private ff.a_2 converterProvider;

    @SuppressWarnings("rawtypes")
    private ff.a_2 loggingInterceptorProvider;

    @SuppressWarnings("rawtypes")
    private ff.a_2 cacheProvider;

    @SuppressWarnings("rawtypes")
    private ff.a_2 retrofitProvider;

    @SuppressWarnings("rawtypes")
    private ff.a_2 serviceProvider;

    private final AppComponentImpl appComponentImpl = this;

    /**
     * Kept as a plain module rather than a provider; only getSessionComponent reads it, on every
     * call.
     */
    private final RecognitionModule storageModule;

    @SuppressWarnings("unchecked")
    private void initialize(final SessionDeleter sessionModule, final HttpClientFactory appModule, final CoreConfigReader networkModule, final CoreConfigLoader recogModule) {
      this.applicationProvider = Vd.b.c(ApplicationProvider.create(sessionModule));
      this.preferencesProvider = Vd.b.c(SharedPreferencesProvider.create(networkModule, applicationProvider));
      this.welcomeDatabaseProvider = Vd.b.c(WelcomeDatabaseProvider.create(networkModule, applicationProvider));
      this.onboardingDatabaseProvider = Vd.b.c(CoreConfigUpdater.create(networkModule, applicationProvider));
      this.recogManagerProvider = Vd.b.c(RecogManagerProviderFactory.create(recogModule, applicationProvider, preferencesProvider));
      this.sessionProvider = Vd.b.c(LazyRecogManagerProviderFactory.create(recogModule, recogManagerProvider));
      this.barcodeDetectorProvider = Vd.b.c(BarcodeDetectorProvider.create(networkModule, applicationProvider));
      // Built from appModule alone, and it must exist before networkProvider, which takes it.
      this.captureControllerProvider = Vd.b.c(RequestConfigProvider.create(appModule));
      this.networkProvider = Vd.b.c(InterceptorProvider.create(appModule, captureControllerProvider));
      this.headerInterceptorProvider = Vd.b.c(HeaderInterceptor.create());
      this.cacheProvider = Vd.b.c(HttpLoggingInterceptorProvider.create(appModule));
      this.loggingInterceptorProvider = Vd.b.c(LoggingInterceptor.create());
      this.authInterceptorProvider = Vd.b.c(AuthInterceptor.create(applicationProvider));
      this.converterProvider = Vd.b.c(ListenerProvider.create(appModule));
      this.clientProvider = Vd.b.c(HttpCacheFactory.create());
      // Both client providers take the same interceptor, converter and cache providers; they
      // differ in the factory used and in clientProvider being cast to Vd.d_2 here.
      this.apiProvider = Vd.b.c(LoggingOkHttpClientProvider.create(appModule, networkProvider, headerInterceptorProvider, cacheProvider, loggingInterceptorProvider, authInterceptorProvider, converterProvider, (Vd.d_2) clientProvider));
      // Wraps the client from apiProvider and backs getRemoteRetrofit, so it must follow
      // apiProvider.
      this.remoteApiProvider = Vd.b.c(SecondaryRetrofitProvider.create(appModule, apiProvider));
      this.serviceProvider = Vd.b.c(OkHttpClientProvider.create(appModule, networkProvider, headerInterceptorProvider, cacheProvider, loggingInterceptorProvider, authInterceptorProvider, converterProvider, clientProvider));
      // Wraps the client from serviceProvider and backs getRetrofit, so it must follow
      // serviceProvider.
      this.retrofitProvider = Vd.b.c(PrimaryRetrofitProvider.create(appModule, serviceProvider));
    }

    @Override
    public final SessionComponent getSessionComponent() {
      // Nothing is cached here: each call asks RecognizerProviderFactory again, with storageModule
      // and the RecogManager that getRecogManager also returns.
      return RecognizerProviderFactory.provideRecognizer(storageModule, (RecogManager) recogManagerProvider.get());
    }

    @Override
    public final Application getApplication() {
      return ((Application) applicationProvider.get());
    }

    public AppComponentImpl(SessionDeleter sessionModule, HttpClientFactory appModule, CoreConfigReader networkModule, RecognitionModule storageModule, CoreConfigLoader recogModule) {

      // Stored before initialize runs; initialize does not take it, so no provider depends on it.
      this.storageModule = storageModule;
      initialize(sessionModule, appModule, networkModule, recogModule);

    }

    @Override
    public final DelayedOnboardingDatabase getOnboardingDatabase() {
      // args carries this component so that the static resolve can reach the provider fields.
      Object[] args = {this};
      int first = PermissionOpenSettingsScreenKt$IdSequence.nextId();
      int second = PermissionOpenSettingsScreenKt$IdSequence.nextId();
      int third = PermissionOpenSettingsScreenKt$IdSequence.nextId();
      // Four ids are drawn in order: the fourth becomes salt, the second is passed as noiseA, the
      // first as noiseB and the third as noiseC.
      return (DelayedOnboardingDatabase) resolve(-1298753315, 1298753315, PermissionOpenSettingsScreenKt$IdSequence.nextId(), args, second, first, third);
    }

    // The selector constants decide whether the onboarding database or the shared preferences are returned.
    public static Object resolve(int selector, int inverse, int salt, Object[] args, int noiseA, int noiseB, int noiseC) {
      // termA, termB and termC mix only inverse, noiseB and selector bitwise; they feed the second
      // argument of the check below.
      int notInverse = ~inverse;
      int notNoiseB = ~noiseB;
      int termA = ~(notInverse | notNoiseB);
      int notSelector = ~selector;
      int termB = ~(notInverse | noiseB) | ~(notNoiseB | notSelector | inverse);
      int termC = ~(noiseB | notSelector) | ~(notInverse | notSelector);
      // hash combines salt with inverse plus selector plus noiseA plus 1941422536 times noiseC;
      // int overflow wraps silently.
      int hash = com.appsflyer.internal.b.w(salt, -555707305, 1941422536 * noiseC + (inverse + selector + noiseA));
      // Any result other than 1 returns the onboarding database, and exactly 1 falls through to
      // getSharedPreferences, so the branch depends on all seven ints.
      if (com.appsflyer.internal.b.d(hash, -25952256,
              salt * 624576655 + (noiseC * -1188264952 + (noiseA * 487361161
              + (termC * 543 + (termB * 543 + (termA * 543 + (selector * 487360618 + (inverse * 487360618 - 1291405921))))))),
              74186752,
              -573308928 * hash + (2141716480 * salt + (-1363148800 * noiseC + (1956118528 * noiseA + (-207299225 * termC
              + (termB * -207299225 + (termA * -207299225 + (-2131549542 * selector + (inverse * -2131549542 + 177471488)))))))))
              != 1) {
        // args[0] must be an AppComponentImpl: any other object throws a ClassCastException here,
        // and an empty array throws an ArrayIndexOutOfBoundsException.
        AppComponentImpl component = (AppComponentImpl) args[0];
        DelayedOnboardingDatabase database = (DelayedOnboardingDatabase) component.onboardingDatabaseProvider.get();
        return database;
      }
      return getSharedPreferences(args);
    }

    /**
     * Same args rule as resolve: args[0] is the component whose preferencesProvider is read.
     */
    private static Object getSharedPreferences(Object[] args) {
        AppComponentImpl component = (AppComponentImpl) args[0];
        SharedPreferences preferencesProviderInputAdapter;
        preferencesProviderInputAdapter = ((SharedPreferences) component.preferencesProvider.get());
        return preferencesProviderInputAdapter;
    }

    @Override
    public final SharedPreferences getPreferences() {
      Object[] args = {this};
      int first = PermissionOpenSettingsScreenKt$IdSequence.nextId();
      int second = PermissionOpenSettingsScreenKt$IdSequence.nextId();
      int third = PermissionOpenSettingsScreenKt$IdSequence.nextId();
      // Draws its ids the same way as getOnboardingDatabase but passes its own selector and
      // inverse constants, then casts the result to SharedPreferences.
      return (SharedPreferences) resolve(-1757385247, 1757385248, PermissionOpenSettingsScreenKt$IdSequence.nextId(), args, second, first, third);
    }

    @Override
    public final WelcomeDatabase getWelcomeDatabase() {
      WelcomeDatabase preferencesProviderInputAdapter;

      // Reads the provider wired in initialize from networkModule and applicationProvider.
      preferencesProviderInputAdapter = ((WelcomeDatabase) welcomeDatabaseProvider.get());
      return preferencesProviderInputAdapter;
    }

    @Override
    public final Retrofit getRetrofit() {
      Retrofit preferencesProviderInputAdapter;

      preferencesProviderInputAdapter = ((Retrofit) retrofitProvider.get());
      return preferencesProviderInputAdapter;
    }

    @Override
    public final Retrofit getRemoteRetrofit() {
      Retrofit preferencesProviderInputAdapter;

      // Comes from the apiProvider chain, not the serviceProvider chain behind getRetrofit.
      preferencesProviderInputAdapter = ((Retrofit) remoteApiProvider.get());
      return preferencesProviderInputAdapter;
    }

    @Override
    public final RecogManager getRecogManager() {
      RecogManager preferencesProviderInputAdapter;

      preferencesProviderInputAdapter = ((RecogManager) recogManagerProvider.get());
      return preferencesProviderInputAdapter;
    }

    @Override
    public final BarcodeDetector getBarcodeDetector() {
      BarcodeDetector preferencesProviderInputAdapter;

      preferencesProviderInputAdapter = ((BarcodeDetector) barcodeDetectorProvider.get());
      return preferencesProviderInputAdapter;
    }

    @Override
    public final PublishSubject getCaptureController() {
      PublishSubject preferencesProviderInputAdapter;

      // initialize also passed this provider to networkProvider.
      preferencesProviderInputAdapter = ((PublishSubject) captureControllerProvider.get());
      return preferencesProviderInputAdapter;
    }
  }
}
