/*
 * Builds a Koin module that wires the welcome SDK's helpers, repositories and platform services
 * for injection. Factory entries build a new object on each lookup, while single entries are
 * created once per Koin container and then shared. Most repositories, the internal config and the
 * video streaming manager are taken from the IncodeWelcome instance. Context, Activity and the
 * application are resolved from the container rather than declared here.
 */
package com.telrofen.welcome_sdk.di

import io.michaelrocks.libphonenumber.android.PhoneNumberUtil as d_2
import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.view.accessibility.AccessibilityManager
import com.telrofen.welcome_sdk.DelayedOnboardingHandler
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.IncodeWelcome.InternalConfig
import com.telrofen.welcome_sdk.commons.ActivityProvider
import com.telrofen.welcome_sdk.commons.EventTracker
import com.telrofen.welcome_sdk.commons.RecogManager
import com.telrofen.welcome_sdk.commons.ScanConfigProvider
import com.telrofen.welcome_sdk.commons.ScanSettings
import com.telrofen.welcome_sdk.commons.utils.AccessibilityHelper
import com.telrofen.welcome_sdk.commons.utils.AppInfo
import com.telrofen.welcome_sdk.commons.utils.CallAdapterProvider
import com.telrofen.welcome_sdk.commons.utils.ConfigProvider
import com.telrofen.welcome_sdk.commons.utils.ContextProvider
import com.telrofen.welcome_sdk.commons.utils.ResourceHelper
import com.telrofen.welcome_sdk.commons.utils.ScreenStateManager
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.data.local.CountryEntry
import com.telrofen.welcome_sdk.data.local.LocalEntityMapper
import com.telrofen.welcome_sdk.data.local.repository.DelayedOnboardingRepository
import com.telrofen.welcome_sdk.modules.Modules
import com.telrofen.welcome_sdk.ui.camera.videostreaming.VideoStreamingManager
import kotlinx.coroutines.CoroutineScope
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.dsl.module
import kotlinx.coroutines.SupervisorJob

public fun welcomeModule(): Module = module {
  factory<ContextProvider> {
    ContextProvider(context = get<Context>())
  }
  // As a factory, each lookup gets a new manager, though the repository and event tracker it
  // receives are shared singles.
  factory<ScreenStateManager> {
    ScreenStateManager(
      incodeWelcomeRepository = get<IncodeWelcomeRepository>(),
      eventTracker = get<EventTracker>(), modules = get<Modules>()
    )
  }
  factory<ActivityProvider> {
    // The Activity is looked up at injection time, so resolving this fails when no Activity
    // definition can be found.
    ActivityProvider(activity = get<Activity>())
  }
  factory<AccessibilityHelper> {
    AccessibilityHelper(
      accessibilityManager = get<AccessibilityManager>(), context = get<Context>()
    )
  }
  factory<ScanSettings> {
    ScanSettings(incodeWelcome = get<IncodeWelcome>(), videoManager = get<VideoStreamingManager>())
  }
  // As a factory, getInternalConfig is called again on the IncodeWelcome single at every lookup.
  factory<InternalConfig> {
    get<IncodeWelcome>().getInternalConfig()
  }
  factory<VideoStreamingManager> {
    get<IncodeWelcome>().getVideoStreamingManager()
  }
  // The cast assumes the accessibility service is an AccessibilityManager; a null service makes
  // the cast throw.
  factory<AccessibilityManager> {
    (get<Context>().getSystemService("accessibility")) as AccessibilityManager
  }
  factory<Resources> {
    get<Context>().getResources()
  }
  // Being a single, this keeps the InternalConfig from its first resolution, even though
  // InternalConfig itself is a factory.
  single<ConfigProvider> {
    ConfigProvider(config = get<InternalConfig>(), context = get<Context>())
  }
  single<ResourceHelper> {
    ResourceHelper(context = get<Context>())
  }
  single<ScanConfigProvider> {
    ScanConfigProvider(context = get<Context>(), incodeWelcomeRepository = get<IncodeWelcomeRepository>())
  }
  single<EventTracker> {
    EventTracker()
  }
  single<CallAdapterProvider> {
    CallAdapterProvider()
  }
  single<IncodeWelcome> {
    IncodeWelcome.getInstance()
  }
  // Calls IncodeWelcome.getInstance directly instead of resolving the IncodeWelcome single.
  single<RecogManager> {
    IncodeWelcome.getInstance().getIncodeWelcomeRepositoryComponent().getRecogManager()
  }
  single<IncodeWelcomeRepository> {
    get<IncodeWelcome>().getIncodeWelcomeRepositoryComponent().getIncodeRepository()
  }
  single<DelayedOnboardingRepository> {
    get<IncodeWelcome>().getDelayedOnboardingRepositoryComponent().getDelayedOnboardingRepository()
  }
  single<DelayedOnboardingHandler> {
    DelayedOnboardingHandler.create()
  }
  // Built from the application context, so the shared instance does not hold a shorter-lived
  // context.
  single<d_2> {
    d_2.createInstance(androidApplication().getApplicationContext())
  }
  // Registered as an unqualified String, so any get<String>() in this container returns this
  // version name.
  single<String> {
    AppInfo.versionName(androidApplication().getApplicationContext())
  }
  single<List<CountryEntry>> {
    LocalEntityMapper.map(androidContext())
  }
  // Registered under its own qualifier so it does not clash with other scopes
  single<CoroutineScope>(coroutineQualifier()) {
    // With a SupervisorJob, a failing child coroutine does not cancel its siblings or the scope.
    CoroutineScope(SupervisorJob())
  }
}
