/*
 * Holds many small one-argument lambdas behind one class, where index picks the body and the
 * argument is cast to the type that body needs. The bodies fall into groups: tests on session
 * states and auth events, semantics test tags, URI and Intent builders, readers that pull a field
 * or nested object out of a JSONObject, and Koin module declarations that register singletons and
 * factories under their interfaces. Every cast is unchecked, so pairing an index with the wrong
 * argument type throws ClassCastException. The JSON readers throw JSONException when a key is
 * missing.
 */
package app.screens

import android.content.Intent
import android.net.Uri

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTag

import kotlin.reflect.KClass

import org.json.JSONObject
import org.koin.core.definition.Definition
import org.koin.core.module.Module
import org.koin.dsl.bind
import org.koin.dsl.binds

import account.hub.AuthEvent
import account.hub.LoadedSession
import account.hub.MenuItemsLoaded
import account.hub.SessionState
import accounts.AccountCorePlugin
import accounts.AccountHttpClientProvider
import accounts.AccountRepository
import accounts.AccountRepositoryEntry
import analytics.AnalyticsTracker
import analytics.AnalyticsTrackerImpl
import webbridge.HttpClientProvider
import app.webview.plugins.CorePlugin
import app.work.foreground.ConfigProvider
import app.work.foreground.ConfigRepository
import config.ConfigUpdater
import sync.SyncRepository
import config.SyncRepositoryImpl
import app.di7.ServiceModules as DefinitionLambdas
import app.extensions.optStringOrNull as readField
import app.analytics.usermanagement.LoginRepository
import login.LoginRepositoryEntry
import app.analytics.usermanagement.LoginStore
import app.di6.KoinDefinitionFactory as ModuleLambdas
import app.di.factory.AppPrefsReader
import app.work.qualifiers.WorkQualifiers.QUALIFIER_APP_BACKGROUNDING_WORK_NAME as StringBeanQualifier
import remote.RemoteHttpClientProvider
import appdomain.AppDomain2 as SdkClient
import app.di10.CoreConfigEnvironmentUseCase
import app.di10.ConfigHolder as CoreConfigEnvironmentUseCaseImpl
import app.config.CoreConfigProvider as MfaChallengeEntry
import app.di10.ProveSdkClient as MfaChallengeRepository
import app.config.CoreConfigSource as MfaChallengeStore
import app.di10.MfaStore
import user.MfaStoreImpl
import app.di10.SessionStore
import app.di10.ConfigHolderAlt as SessionStoreImpl
import app.di10.UserAvatarEntry
import user.UserAvatarEntryImpl
import app.di10.UserIdentityEntry
import user.UserIdentityEntryImpl
import app.di10.UserProfileEntry
import user.UserProfileEntryImpl

/** Single-argument lambdas merged into one class; [index] selects the body. */
@Suppress("UNCHECKED_CAST")
class SwitchFunction1(
    @JvmField val index: Int
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when (index) {
            // Returns a Boolean that is true only for a LoadedSession, the same type that
            // ComposeLambda3 index 0 casts to.
            0 -> {
                val state = p1 as SessionState
                state is LoadedSession
            }
            // These set a tag on the receiver and return Unit, so they fit semantics blocks where
            // a UI test looks a node up by that tag.
            1 -> {
                (p1 as SemanticsPropertyReceiver).testTag = "last_login"
                Unit
            }
            2 -> {
                val p0 = p1 as SemanticsPropertyReceiver
                p0.testTag = "session_time"
                Unit
            }
            3 -> {
                // The result is null when the query has no referrer parameter. An opaque URI makes
                // getQueryParameter throw UnsupportedOperationException instead.
                Uri.parse(p1 as String).getQueryParameter("referrer")
            }
            4 -> {
                (p1 as JSONObject)
                    .getJSONObject("session")
            }
            5 -> {
                val event = p1 as AuthEvent
                event is MenuItemsLoaded
            }
            6 -> {
                val module = p1 as Module
                // single keeps one instance per Koin container, built by the definition on first
                // request. bind lets that same instance also be resolved as AnalyticsTracker.
                module.single(
                    definition = DefinitionLambdas(2, 11) as Definition<AnalyticsTrackerImpl>
                ) bind AnalyticsTracker::class
                Unit
            }
            7 -> {
                val module = p1 as Module
                module.single(
                    definition = DefinitionLambdas(2, 12) as Definition<AccountRepository>
                ) bind AccountRepositoryEntry::class
                // Index 8 also registers a RemoteHttpClientProvider under HttpClientProvider, so
                // two entries add that secondary type.
                module.single(
                    definition = DefinitionLambdas(2, 13) as Definition<AccountHttpClientProvider>
                ) bind HttpClientProvider::class
                module.single(
                    definition = DefinitionLambdas(2, 14) as Definition<AccountCorePlugin>
                ) bind CorePlugin::class
                Unit
            }
            8 -> {
                val module = p1 as Module
                // The qualifier separates this String from any other String definition, so callers
                // must ask with the same qualifier to get it.
                module.single(
                    qualifier = StringBeanQualifier,
                    definition = ModuleLambdas(20) as Definition<String>
                )
                // binds registers one ConfigRepository instance under both ConfigProvider and
                // ConfigUpdater, so both lookups return the same object.
                module.single(
                    definition = ModuleLambdas(21) as Definition<ConfigRepository>
                ) binds arrayOf<KClass<*>>(ConfigProvider::class, ConfigUpdater::class)
                module.single(
                    definition = DefinitionLambdas(2, 15) as Definition<RemoteHttpClientProvider>
                ) bind HttpClientProvider::class
                module.single(
                    definition = DefinitionLambdas(2, 16) as Definition<SyncRepositoryImpl>
                ) bind SyncRepository::class
                Unit
            }
            9 -> {
                (p1 as JSONObject)
                    .getString("error_code")
            }
            10 -> {
                (p1 as JSONObject).getJSONObject("error")
            }
            // getInt also accepts a numeric string such as "42" and throws when the value cannot
            // be read as a number. Index 9 reads the same key as a String.
            11 -> {
                (p1 as JSONObject).getInt("error_code")
            }
            12 -> {
                (p1 as JSONObject)
                    .getString("code")
            }
            13 -> {
                (p1 as JSONObject).getInt("code")
            }
            14 -> {
                (p1 as JSONObject)
                    .getString("summary")
            }
            // Both levels must exist; a missing details object or remaining_attempts key throws
            // rather than giving a default.
            15 -> {
                val root = p1 as JSONObject
                root
                    .getJSONObject("details")
                    .getInt("remaining_attempts")
            }
            // Only the first session is taken, and an empty sessions array throws JSONException
            // from getJSONObject(0).
            16 -> {
                val root = p1 as JSONObject
                root
                    .getJSONArray("sessions")
                    .getJSONObject(0)
            }
            17 -> {
                (p1 as JSONObject)
                    .getJSONObject("mfa")
            }
            // This uses the same first-element rule as index 16, and indexes 19 and 25 follow it
            // too.
            18 -> {
                val root = p1 as JSONObject
                root.getJSONArray("users")
                    .getJSONObject(0)
            }
            19 -> {
                val json = p1 as JSONObject
                json.getJSONArray("errors")
                    .getJSONObject(0)
            }
            // Indexes 20 and 21 can be chained: a String becomes a Uri, and that Uri becomes a
            // VIEW Intent for the link.
            20 -> {
                Uri.parse(p1 as String)
            }
            21 -> {
                Intent("android.intent.action.VIEW", p1 as Uri)
            }
            22 -> {
                val module = p1 as Module
                module.single(
                    definition = ModuleLambdas(22) as Definition<AppPrefsReader>
                )
                module.single(
                    definition = DefinitionLambdas(2, 17) as Definition<LoginRepository>
                ) binds arrayOf<KClass<*>>(LoginRepositoryEntry::class, LoginStore::class)
                Unit
            }
            23 -> {
                val module = p1 as Module
                module.single(
                    definition = DefinitionLambdas(2, 18) as Definition<MfaStoreImpl>
                ) bind MfaStore::class
                Unit
            }
            // The two singles hold one SdkClient and one instance shared by both challenge
            // interfaces. The five factory entries build a new object on every request, so Koin
            // shares none of their state between callers.
            24 -> {
                val module = p1 as Module
                module.single(
                    definition = ModuleLambdas(23) as Definition<SdkClient>
                )
                module.single(
                    definition = ModuleLambdas(24) as Definition<MfaChallengeRepository>
                ) binds arrayOf<KClass<*>>(MfaChallengeEntry::class, MfaChallengeStore::class)
                module.factory(
                    definition = DefinitionLambdas(2, 19) as Definition<UserProfileEntryImpl>
                ) bind UserProfileEntry::class
                module.factory(
                    definition = DefinitionLambdas(2, 20) as Definition<CoreConfigEnvironmentUseCaseImpl>
                ) bind CoreConfigEnvironmentUseCase::class
                module.factory(
                    definition = DefinitionLambdas(2, 21) as Definition<UserAvatarEntryImpl>
                ) bind UserAvatarEntry::class
                module.factory(
                    definition = DefinitionLambdas(2, 22) as Definition<UserIdentityEntryImpl>
                ) bind UserIdentityEntry::class
                module.factory(
                    definition = DefinitionLambdas(2, 23) as Definition<SessionStoreImpl>
                ) bind SessionStore::class
                Unit
            }
            25 -> {
                (p1 as JSONObject).getJSONArray("users")
                    .getJSONObject(0)
            }
            26 -> {
                (p1 as JSONObject).getJSONObject("entries")
            }
            27 -> {
                (p1 as JSONObject).getJSONObject("vip_statuses")
            }
            28 -> {
                val root = p1 as JSONObject
                root.getJSONObject("social_details")
            }
            else -> {
                // Any index outside 0 to 28, negative ones included, lands here and reads
                // first_name through readField.
                readField("first_name", p1 as JSONObject)
            }
        }
    }
}
