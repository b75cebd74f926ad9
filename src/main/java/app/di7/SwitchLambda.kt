/*
 * Bundles many unrelated one-argument functions into a single Function1 class. The selector, fixed
 * at construction, picks a branch of invoke, and that branch casts the untyped argument to the one
 * type it works on. Branches 0, 15, 16, 22 and 25 fill a Koin Module with definitions and return
 * Unit. The others read one field from a JSONObject, log an Activity, parse a Uri, build an Intent
 * or a regex fragment, or read a property. The selector is a val and no branch keeps state in the
 * object, but branch 19 stores its argument in QuadeDexActivity.sharedState, where it outlives the
 * call.
 */
package app.di7

import account.bridge.AccountPlugin
import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import app.sybetix.MenuItem as MenuItem2
import app.analytics.AccountHolder
import app.analytics.AccountSource
import app.analytics.EventTracker
import app.analytics.GsonEventTracker
import app.auth.AuthModule
import Af.GeometryUtils
import org.koin.core.definition.KoinDefinition
import app.cache.CacheRepository
import app.clock.ClockSource
import app.clock.ClockSourceApi
import app.config.ConfigModule
import org.koin.core.definition.KoinDefinition as BeanBinding
import org.koin.core.definition.BeanDefinition
import context.DependencyModules
import app.di5.DiModules
import app.events.EventChannel
import org.koin.core.qualifier.named
import app.di6.KoinDefinitionFactory
import app.feature.FeatureModule
import fraud.CacheStore
import fraud.FraudMonitorWrapper
import fraud.SiftConfig
import app.http.EventSink
import webbridge.HttpClientProvider
import app.image.ImageWrapper
import org.koin.core.instance.FactoryInstanceFactory as FactoryDefinition
import org.koin.core.instance.SingleInstanceFactory as FactoryHolder
import app.jsbridge.JsBridgeModule
import browser.ContextBridge
import urllauncher.ExternalUrlLauncher
import app.logging.LoggingModule
import app.modules.AppModule
import app.modules.BaseModule
import app.network.NetworkModule
import app.accountwrapper.ProfileRepository
import app.accountwrapper.ServiceLocator
import app.accountwrapper.SyncWorker
import org.koin.core.registry.ScopeRegistry.Companion as KoinDefaults
import app.security.SecurityModule
import app.session.SessionModule
import app.storage.StorageModule
import app.saver.ConversionUtils
import app.tracking.TrackingModule
import app.viewmodel.ViewModelFactory
import app.viewmodel.ViewModelModule
import com.cylanix.core.libs.accountfitforplay.ui.QuadeDexActivity
import com.cylanix.libs.geolocationsdk.api.GeolocationApiNetworkClient
import com.cylanix.libs.geolocationsdk.config.SupportedSolutions
import com.google.android.gms.appset.AppSet
import fnv.bridge.ExternalUrlLauncherBridge
import java.io.File
import kotlin.reflect.KClass
import org.json.JSONObject
import org.koin.core.definition.Kind
import org.koin.core.module.Module

/** Runs one of several small functions, chosen by [selector]. */
class SwitchLambda(val selector: Int) : Function1<Any?, Any?> {
    /**
     * An argument of the wrong type for the selector fails at the cast with ClassCastException.
     * Null fails in every branch except 19, because only that branch casts to a nullable type.
     * Side-effect branches return Unit and the rest return the value they compute.
     */
    override fun invoke(p: Any?): Any? {
        // There is no range check, so any value outside 0 to 28, negative values included, falls
        // through to the else branch.
        when (selector) {
            0 -> {
                val module = p as Module
                // This is a factory definition. ServiceModules(2, 0) sits in the definition slot
                // of BeanDefinition, so Koin calls it for a new ContextBridge on every lookup. The
                // definition is indexed under its primary type inside the also call, before the
                // pair is handed to GeometryUtils.bindTo with ExternalUrlLauncher.
                val factoryDefinition = FactoryDefinition(BeanDefinition(
                    KoinDefaults.rootScopeQualifier, ContextBridge::class, null, ServiceModules(2, 0), Kind.Factory, emptyList()))
                GeometryUtils.bindTo(KoinDefinition(module, factoryDefinition.also(module::indexPrimaryType)), ExternalUrlLauncher::class)
                val factoryHolder = FactoryHolder(BeanDefinition(
                    KoinDefaults.rootScopeQualifier, ExternalUrlLauncherBridge::class, null, ServiceModules(2, 1), Kind.Singleton, emptyList()))
                module.indexPrimaryType(factoryHolder)
                // A singleton is added for eager creation only when the module was declared
                // createdAtStart. The factory above is never passed here, since a factory has no
                // single instance to create early.
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(factoryHolder)
                }
                GeometryUtils.bindTo(KoinDefinition(module, factoryHolder), HttpClientProvider::class)
                return Unit
            }
            1 -> {
                val json = p as JSONObject
                // isNull is true both when "page" is absent and when it holds JSON null, so either
                // case yields null, where getString alone would throw for a missing key. A number
                // or boolean stored there comes back in its string form.
                return if (json.isNull("page")) null else json.getString("page")
            }
            2 -> {
                val json = p as JSONObject
                // getBoolean accepts a JSON boolean or the strings "true" or "false" in any case.
                // It throws JSONException if the key is missing or holds anything else.
                return json.getBoolean("openExternal")
            }
            3 -> {
                val json = p as JSONObject
                // There is no default here: a missing "nested_items" or a value that is not an
                // array throws JSONException.
                return json.getJSONArray("nested_items")
            }
            4 -> {
                val json = p as JSONObject
                // A missing "pre_alert" or a value that is not an object throws JSONException, so
                // callers never get null for an absent block.
                return json.getJSONObject("pre_alert")
            }
            5 -> {
                val json = p as JSONObject
                // This branch behaves like branch 4: a missing or non-object "deny" throws
                // JSONException.
                return json.getJSONObject("deny")
            }
            6 -> {
                val json = p as JSONObject
                // This branch follows the same coercion and failure rules as branch 2.
                return json.getBoolean("destructive")
            }
            7 -> {
                val activity = p as Activity
                // Branches 7, 8 and 9 differ only in the callback name they log. simpleName is
                // empty for an anonymous Activity subclass, so the message then ends right after
                // the colon and space.
                Log.v("SwitchLambda", String.format("onActivityStarted: %s", activity.javaClass.simpleName))
                return Unit
            }
            8 -> {
                val activity = p as Activity
                Log.v("SwitchLambda", String.format("onActivityPaused: %s", activity.javaClass.simpleName))
                return Unit
            }
            9 -> {
                val activity = p as Activity
                Log.v("SwitchLambda", String.format("onActivityStopped: %s", activity.javaClass.simpleName))
                return Unit
            }
            10 -> {
                // Uri.parse does no validation, so a malformed string still yields a Uri object.
                // Branches 10, 11, 12, 21 and 27 do the same thing.
                return Uri.parse(p as String)
            }
            11 -> {
                return Uri.parse(p as String)
            }
            12 -> {
                return Uri.parse(p as String)
            }
            13 -> {
                // This is an implicit view intent: with no component set, the system chooses an
                // activity that handles this Uri. Branch 28 is identical.
                return Intent("android.intent.action.VIEW", p as Uri)
            }
            14 -> {
                val pair = p as Pair<*, *>
                val first = pair.first as String
                // first must be a non-null String, while second may be null. Regex.escape quotes
                // each part with \Q...\E, so dots, slashes or brackets in the input match
                // literally rather than as pattern syntax. A null second contributes only an empty
                // string.
                val second = pair.second as String?
                // Escaped first part, followed by an optional "/second" group when a second part is given
                return ConversionUtils.concat(Regex.escape(first),
                    if (second != null) android.support.v4.media.a_2.o("(?:/", Regex.escape(second), ")?") else "")
            }
            15 -> {
                val module = p as Module
                val factoryDefinition = FactoryDefinition(BeanDefinition(
                    KoinDefaults.rootScopeQualifier, ClockSource::class, null, ServiceModules(2, 2), Kind.Factory, emptyList()))
                // Factory kind, so each lookup builds a new ClockSource. As in branch 0, this
                // definition is never scheduled for eager creation.
                GeometryUtils.bindTo(KoinDefinition(module, factoryDefinition.also(module::indexPrimaryType)), ClockSourceApi::class)
                return Unit
            }
            16 -> {
                val module = p as Module
                val factoryHolder = FactoryHolder(BeanDefinition(
                    KoinDefaults.rootScopeQualifier, ViewModelFactory::class, null, ServiceModules(2, 3), Kind.Singleton, emptyList()))
                // indexPrimaryType registers ViewModelFactory first. The eager check after it only
                // adds the definition to the start list and does not register it.
                module.indexPrimaryType(factoryHolder)
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(factoryHolder)
                }
                GeometryUtils.bindTo(KoinDefinition(module, factoryHolder), ViewModelModule::class)
                // includes only records these fifteen modules on this one. Their definitions join
                // when this module is loaded, so loading it brings all of them in.
                module.includes(BaseModule.module)
                module.includes(EventSink.module)
                module.includes(SecurityModule.module)
                module.includes(AppModule.module)
                module.includes(NetworkModule.module)
                module.includes(JsBridgeModule.module)
                module.includes(DependencyModules.koinModule)
                module.includes(DiModules.appModule)
                module.includes(StorageModule.module)
                module.includes(LoggingModule.module)
                module.includes(AuthModule.module)
                module.includes(ConfigModule.module)
                module.includes(SessionModule.module)
                module.includes(FeatureModule.module)
                module.includes(TrackingModule.module)
                return Unit
            }
            17 -> {
                val value = p as CharSequence
                // For a StringBuilder this copies the characters, so later edits to the builder do
                // not change the result. For a String it returns the same object.
                return value.toString()
            }
            18 -> {
                // An explicit intent, since it names QuadeDexActivity directly.
                return Intent(p as Context, QuadeDexActivity::class.java)
            }
            19 -> {
                // This is a static field, so the last value written wins until it is overwritten.
                // A null argument is accepted and clears it.
                QuadeDexActivity.sharedState = p as ImageWrapper?
                return Unit
            }
            20 -> {
                // This returns the client for this context. No ID is requested until the caller
                // asks the client for one.
                return AppSet.getClient(p as Context)
            }
            21 -> {
                return Uri.parse(p as String)
            }
            22 -> {
                val module = p as Module
                val factoryHolder = FactoryHolder(BeanDefinition(
                    KoinDefaults.rootScopeQualifier, SiftConfig::class, null, KoinDefinitionFactory(13), Kind.Singleton, emptyList()))
                module.indexPrimaryType(factoryHolder)
                // createdAtStart is read once and reused for all three singletons below, so they
                // are scheduled for eager creation together or not at all.
                val createdAtStart = module._createdAtStart
                if (createdAtStart) {
                    module.prepareForCreationAtStart(factoryHolder)
                }
                GeometryUtils.bindToAll(BeanBinding(module, factoryHolder), arrayOf<KClass<*>>(FraudMonitorWrapper::class, CacheStore::class))
                // The named qualifier lets this ActivityLifecycleCallbacks singleton sit beside
                // other beans of that interface. A lookup must pass the same name to get it.
                val factoryHolder2 = FactoryHolder(BeanDefinition(
                    KoinDefaults.rootScopeQualifier, Application.ActivityLifecycleCallbacks::class, named("FraudMonitorActivityLifecycleCallbacks"), KoinDefinitionFactory(14), Kind.Singleton, emptyList()))
                module.indexPrimaryType(factoryHolder2)
                if (createdAtStart) {
                    module.prepareForCreationAtStart(factoryHolder2)
                }
                val factoryHolder3 = FactoryHolder(BeanDefinition(
                    KoinDefaults.rootScopeQualifier, CacheRepository::class, null, ServiceModules(2, 4), Kind.Singleton, emptyList()))
                module.indexPrimaryType(factoryHolder3)
                if (createdAtStart) {
                    module.prepareForCreationAtStart(factoryHolder3)
                }
                // Branches 0 and 25 also pass HttpClientProvider to GeometryUtils.bindTo, each
                // time with a different definition.
                GeometryUtils.bindTo(KoinDefinition(module, factoryHolder3), HttpClientProvider::class)
                return Unit
            }
            23 -> {
                // Braze's own private lambda, called by reflection under the name the code gives.
                return Class.forName("com.braze.triggers.managers.a").getDeclaredMethod("a", File::class.java)
                    .apply { isAccessible = true }.invoke(null, p as File)
            }
            24 -> {
                return (p as MenuItem2).label
            }
            25 -> {
                val module = p as Module
                val factoryHolder = FactoryHolder(BeanDefinition(
                    KoinDefaults.rootScopeQualifier, EventChannel::class, null, ServiceModules(2, 5), Kind.Singleton, emptyList()))
                module.indexPrimaryType(factoryHolder)
                // As in branch 22, one read of createdAtStart decides eager creation for all five
                // singletons in this branch.
                val createdAtStart = module._createdAtStart
                if (createdAtStart) {
                    module.prepareForCreationAtStart(factoryHolder)
                }
                BeanBinding(module, factoryHolder)
                val factoryHolder2 = FactoryHolder(BeanDefinition(
                    KoinDefaults.rootScopeQualifier, SyncWorker::class, null, ServiceModules(2, 6), Kind.Singleton, emptyList()))
                module.indexPrimaryType(factoryHolder2)
                if (createdAtStart) {
                    module.prepareForCreationAtStart(factoryHolder2)
                }
                // The SyncWorker definition is passed together with both ServiceLocator and
                // ProfileRepository to GeometryUtils.bindToAll.
                GeometryUtils.bindToAll(KoinDefinition(module, factoryHolder2),
                    arrayOf<KClass<*>>(ServiceLocator::class, ProfileRepository::class))
                val factoryHolder3 = FactoryHolder(BeanDefinition(
                    KoinDefaults.rootScopeQualifier, AccountPlugin::class, null, KoinDefinitionFactory(15), Kind.Singleton, emptyList()))
                module.indexPrimaryType(factoryHolder3)
                if (createdAtStart) {
                    module.prepareForCreationAtStart(factoryHolder3)
                }
                GeometryUtils.bindTo(BeanBinding(module, factoryHolder3), HttpClientProvider::class)
                val factoryHolder4 = FactoryHolder(BeanDefinition(
                    KoinDefaults.rootScopeQualifier, AccountHolder::class, null, ServiceModules(2, 7), Kind.Singleton, emptyList()))
                module.indexPrimaryType(factoryHolder4)
                if (createdAtStart) {
                    module.prepareForCreationAtStart(factoryHolder4)
                }
                GeometryUtils.bindTo(KoinDefinition(module, factoryHolder4), AccountSource::class)
                val factoryHolder5 = FactoryHolder(BeanDefinition(
                    KoinDefaults.rootScopeQualifier, GsonEventTracker::class, null, ServiceModules(2, 8), Kind.Singleton, emptyList()))
                module.indexPrimaryType(factoryHolder5)
                if (createdAtStart) {
                    module.prepareForCreationAtStart(factoryHolder5)
                }
                GeometryUtils.bindTo(KoinDefinition(module, factoryHolder5), EventTracker::class)
                return Unit
            }
            26 -> {
                // Unlike branch 1, there is no isNull check here, so an absent "ssn" throws
                // JSONException.
                return (p as JSONObject).getString("ssn")
            }
            27 -> {
                return Uri.parse(p as String)
            }
            28 -> {
                return Intent("android.intent.action.VIEW", p as Uri)
            }
            else -> {
                // Every selector not matched above lands here and expects a SupportedSolutions
                // argument. The mapping itself is done by GeolocationApiNetworkClient.
                return GeolocationApiNetworkClient.mapSolution(p as SupportedSolutions)
            }
        }
    }
}
