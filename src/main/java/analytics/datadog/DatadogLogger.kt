/*
 * Sends log events from the web view layer to Datadog, with a summary of the current core
 * configuration attached to each one. On construction it sets up a named Datadog SDK instance
 * once, registers the Logs feature on it and stores the resulting SDK core and logger on the
 * shared ErrorReporter wrapper. It then points the adapter's state at that wrapper. log() reads
 * that state back, builds the attributes on the adapter's coroutine scope and hands them to the
 * stored logger. Construction must therefore come before any call to log(), and if no context was
 * found, every log() call returns without sending anything.
 */
package analytics.datadog

import android.util.Log
import app.adapters.ServiceAdapter
import app.datadog.DatadogContextConfig
import app.domain.CasinoDomain
import app.domain.CertEnvironment
import app.domain.ICoreConfig as CoreConfig
import app.domain.CustomEnvironment
import app.domain.DevStackEnvironment
import app.domain.DfsAppDomain
import app.domain.DraftAppDomain
import app.domain.NewVenturesDomain
import app.domain.ProductionConfig
import app.domain.QaEnvironment
import app.domain.RacingAppDomain
import app.domain.SportsbookDomain
import com.datadog.android.log.internal.LogsFeature as LogsFeatureInitializer
import ioc.CoreIoC
import ioc.ServiceRegistry
import analytics.event.LogLevel2 as LogLevel
import com.datadog.android.log.LogsConfiguration
import com.datadog.android.log.Logger.Builder as LogsFeatureBuilder
import com.datadog.android.event.NoOpEventMapper as IdentityTransform
import com.datadog.android.Datadog as DataDogInstance
import com.datadog.android.core.configuration.Configuration as DatadogConfig
import com.datadog.android.api.feature.FeatureSdkCore
import com.datadog.android.log.model.LogEvent
import com.datadog.android.privacy.TrackingConsent
import app.state.ErrorReporter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Logger that sends CoreWebView events, enriched with the core configuration, to Datadog.
 */
class DatadogLogger(
    coreIoC: CoreIoC,
    dataDogWrapper: ErrorReporter,
    private val eventsLogger: ServiceAdapter,
) {
    init {
        // If the config or its context cannot be resolved, this block is skipped and the adapter's
        // state is never set, so every later log() call drops its event.
        coreIoC.resolve(CoreConfig::class.java)?.context?.let { context ->
            val datadogConfig = DatadogContextConfig(context)
            // an SDK instance may already be registered under this key
            val registry = DataDogInstance.registry
            // The registry is locked only for the lookup. If an instance already exists,
            // initialize is skipped and sdkCore keeps whatever value the shared wrapper already
            // holds.
            val datadogInstance = synchronized(registry) {
                registry.getInstance(DATA_DOG_UM_KEY) != null
            }
            if (!datadogInstance) {
                dataDogWrapper.sdkCore = DataDogInstance.initialize(
                    DATA_DOG_UM_KEY,
                    context,
                    DatadogConfig(
                        DatadogConfig.DEFAULT_CORE_CONFIG,
                        "<datadog-client-token>",
                        "production",
                        "",
                        DATA_DOG_SERVICE_NAME,
                        false,
                        emptyMap(),
                        null,
                    ),
                    TrackingConsent.GRANTED,
                ) as FeatureSdkCore?
            }
            // The state is set even when sdkCore is null; log() then still runs, but it sends
            // nothing unless the wrapper holds a logger.
            eventsLogger.state = dataDogWrapper
            // With no SDK core, no Logs feature is registered and no logger is built.
            dataDogWrapper.sdkCore?.let { sdkCore ->
                val eventMapper = IdentityTransform<LogEvent>()
                val logsConfiguration = LogsConfiguration(null, eventMapper)
                // The Logs feature goes onto the same core that the builder below targets, so the
                // built logger writes through it.
                sdkCore.registerFeature(LogsFeatureInitializer(sdkCore, null, eventMapper))
                val logBuilder = LogsFeatureBuilder(sdkCore)
                // Besides going to Datadog, each entry is also printed to logcat.
                logBuilder.setLogcatLogsEnabled(true)
                logBuilder.setService(DATA_DOG_SERVICE_NAME)
                dataDogWrapper.eventsLogger = logBuilder.build()
            }
        }
    }

    fun log(message: String, level: LogLevel, attributes: Map<String, Any?>) {
        // A null state means construction found no context, so the call returns at once.
        val dataDogState = eventsLogger.state as ErrorReporter? ?: return
        // The caller returns at once; the event is built and sent later on the adapter's scope.
        eventsLogger.scope.launch {
            // The config is resolved again on every call, so the attributes describe the config at
            // send time; if it is missing, the core attributes are empty.
            val coreConfig = eventsLogger.coreIoC.resolve(CoreConfig::class.java)?.firstBufferedValue()
            val coreAttributes: Map<String, Any?> = coreConfig?.let { coreConfigData ->
                buildMap {
                    // This produces {"coreConfig": {"appDomain": {...}, "environment": {...}}}.
                    // Production, QA and cert map to fixed name and country pairs, while dev-stack
                    // and custom environments report their own fields.
                    put(
                        "coreConfig",
                        mapOf(
                            "appDomain" to when (val appDomain = coreConfigData.appDomain) {
                                is CasinoDomain -> mapOf(
                                    "productName" to "casino",
                                    "region" to appDomain.region,
                                    "casinoBrand" to when (appDomain.brand.ordinal) {
                                        // A brand ordinal of 0 or 1 picks one of two brand labels;
                                        // any other ordinal throws inside the coroutine.
                                        0 -> "Acme"
                                        1 -> "Northwind"
                                        else -> throw NoWhenBranchMatchedException()
                                    }
                                )

                                is DfsAppDomain -> buildMap {
                                    // Unlike the casino and sportsbook branches, the region key is
                                    // left out entirely when it is null.
                                    put("productName", "dfs")
                                    appDomain.region?.let { put("region", it) }
                                }

                                is DraftAppDomain -> buildMap {
                                    put("productName", "skilledGames")
                                    appDomain.region?.let { put("region", it) }
                                }

                                is RacingAppDomain -> buildMap {
                                    put("productName", "racing")
                                    appDomain.region?.let { put("region", it) }
                                }

                                is SportsbookDomain -> mapOf(
                                    "productName" to "sportsbook",
                                    "region" to appDomain.region
                                )

                                is NewVenturesDomain -> buildMap {
                                    // The product name comes from the domain rather than a
                                    // constant, and the theme is always included.
                                    put("productName", appDomain.product)
                                    appDomain.region?.let { put("region", it) }
                                    put("theme", appDomain.theme)
                                }
                            },
                            "environment" to when (val env = coreConfigData.environment) {
                                is ProductionConfig -> mapOf("name" to "prod", "country" to "us")
                                is QaEnvironment -> mapOf("name" to "qa", "country" to "us")
                                is CertEnvironment -> mapOf("name" to "cert", "country" to "us")
                                is DevStackEnvironment -> mapOf("devStackName" to env.name)
                                is CustomEnvironment -> mapOf(
                                    "customAPI" to env.api,
                                    "customWeb" to env.web
                                )
                                else -> throw NoWhenBranchMatchedException()
                            },
                        ),
                    )
                }
            } ?: emptyMap()

            // Caller attributes are added last and win on clashes: passing {"coreConfig": "x",
            // "page": "home"} replaces the whole core block with "x".
            val combinedAttributes = coreAttributes.toMutableMap().apply {
                putAll(attributes)
            }

            // Everything is nested under a single "coreWebView" key and sent without a throwable.
            mapOf("coreWebView" to combinedAttributes).let { dataMap ->
                dataDogState.eventsLogger?.log(
                    when (level.ordinal) {
                        // The level's ordinal picks the Android priority, so ordinal 3 sends
                        // Log.WARN; an ordinal above 5 throws.
                        0 -> Log.VERBOSE
                        1 -> Log.DEBUG
                        2 -> Log.INFO
                        3 -> Log.WARN
                        4 -> Log.ERROR
                        5 -> Log.ASSERT
                        else -> throw NoWhenBranchMatchedException()
                    },
                    message,
                    null,
                    dataMap,
                )
            }

        }

    }

    companion object {
        /**
         * Every DatadogLogger uses this key, so a second construction finds the registered SDK and
         * skips initialize.
         */
        private const val DATA_DOG_UM_KEY = "DatadogUMInstanceKey"
        private const val DATA_DOG_SERVICE_NAME = "corewebview-android"

        /**
         * A single wrapper is shared by the process, which lets a later logger reuse the sdkCore
         * stored by an earlier one.
         */
        private val lazyDatadog: Lazy<ErrorReporter> = lazy {
            ErrorReporter()
        }

        /**
         * The process's one logger (PluginRegistry logs through it), built on first use on the
         * shared locator, the wrapper above and a background scope, as the core web view's graph
         * builds it.
         */
        val instance: DatadogLogger by lazy {
            DatadogLogger(
                ServiceRegistry.current(),
                lazyDatadog.value,
                ServiceAdapter(CoroutineScope(Dispatchers.Default), ServiceRegistry.current()),
            )
        }
    }
}
