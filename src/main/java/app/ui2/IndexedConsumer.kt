/*
 * Acts as a single function object standing in for many small callbacks. The constructor stores a
 * receiver and a kind, and each invoke call casts the receiver and its one argument to the types
 * that kind expects, then runs that branch. Branches that only act return Unit; the rest return a
 * value such as an Intent, a view, a string or a boolean. A receiver or argument of the wrong type
 * for the stored kind fails with ClassCastException at the cast. The kind-0 branch turns a
 * geolocation failure into the troubleshooter's error screen state.
 */
package app.ui2

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.ComponentActivity
import androidx.compose.ui.platform.ComposeView
import androidx.core.view.WindowCompat
import com.appsflyer.deeplink.DeepLinkResult
import com.braze.BrazeUser
import com.braze.enums.Gender
import com.braze.managers.BrazeGeofenceManager
import bo.app.ne as h0_2
import com.cylanix.core.libs.accountfitforplay.ui.QuadeDexActivity
import com.cylanix.libs.appstoreaccountabilityact.presentation.AgeBlockingActivity
import com.cylanix.libs.geolocationsdk.callbackdata.GeolocationError
import com.cylanix.libs.geolocationsdk.callbackdata.GeolocationRejection
import com.cylanix.libs.location.domain.models.GeolocationEvent
import com.google.android.gms.appset.AppSetIdInfo
import kotlin.reflect.KTypeProjection
import kotlin.reflect.KVariance
import kotlin.system.exitProcess
import kotlinx.coroutines.flow.update
import quadedex.QuadeDexResult
import org.json.JSONObject
import troubleshooting.GeoBlocked
import troubleshooting.GeoRules
import troubleshooting.GenericError
import troubleshooting.GenericRejection
import troubleshooting.RestrictedAccount
import troubleshooting.Troubleshooter as Troubleshooter2
import troubleshooting.TroubleshooterScreen
import troubleshooting.ErrorState
import troubleshooting.LocationSettingsError as Error
import app.deeplink.DeepLinkViewModel
import app.deeplink.DeepLinkLoaded
import app.modal2.ModalListener
import app.modal2.ToolbarFragment
import app.lifecycle.ScopedTask
import app.work.WorkItem
import app.resources.DisposableResource
import app.sync.LockOwner
import kotlinx.coroutines.sync.Mutex as SyncWorker
import app.compose.wrappers.EmptyDisposable
import app.json.ArrayFieldReader
import app.core.ConfigObserver
import app.core.config.ConfigUpdate
import app.domain.ICoreConfig
import app.alrador.AlraDorDialog
import app.alrador.SessionTimeFormatter
import app.bridge.JsonDslScope
import app.prove.ProveCallback as ResultCallback
import app.session.Session
import account.IAccount
import app.account.AccountImpl
import app.appset.AppSetIdResult
import java.lang.ref.WeakReference
import java.time.Instant
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

// Runs one of several small callbacks, chosen by kind, against the captured object.
class IndexedConsumer(
    val captured: Any?,
    val kind: Int
) : (Any?) -> Any? {

    /**
     * Secondary constructor for a mutex that fixes the kind at 11, so invoking the object unlocks
     * that mutex.
     */
    constructor(worker: SyncWorker, owner: LockOwner) : this(worker, 11)

    /**
     * Dispatches on kind; every value from 0 to 28 has its own branch, and any other kind,
     * negative ones included, falls into the last branch.
     */
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val troubleshooterViewModel = captured as GeolocationTroubleshooterViewModel
                val failure = p1 as GeolocationEvent.GeolocationFailure
                // The failure is stored on the view model before the error state is worked out, so
                // it is already set when the state update below is published.
                troubleshooterViewModel.mutableStateFailureRef = failure
                // Retries count as used up once enforcementCount reaches requestSource; for
                // example, a count of 3 against 3 gives true, so canRefresh is false and
                // rejections offer no retry.
                val isRetryMaxedOut = troubleshooterViewModel.enforcementCount >= troubleshooterViewModel.requestSource && failure != null
                val canRefresh = !isRetryMaxedOut
                // Maps each failure subtype to one ErrorState; the when is exhaustive over the
                // three failure subtypes handled here.
                val state: ErrorState = when (failure) {
                    is GeolocationEvent.GeolocationFailure.GeoComplyRejected -> {
                        val data = failure.geolocationRejected as GeolocationRejection
                        // Rules are checked in a fixed priority: device rules first, then geo
                        // rules, then empty-username rules, then any message. The first group with
                        // a matching troubleshooter decides the screen.
                        val restricted = data.troubleshooters.firstOrNull { GeoRules.matchesRule(it.rule, GeoRules.deviceRules) }
                        if (restricted != null) {
                            // Only troubleshooters with both a non-blank title and a non-blank
                            // message are shown; the rest are dropped from the list.
                            RestrictedAccount(
                                troubleshooters = data.troubleshooters
                                    .filter { !it.title.isBlank() && !it.message.isBlank() }
                                    .mapTo(ArrayList()) { Troubleshooter2(it.title, it.message) }
                            )
                        } else {
                            val geo = data.troubleshooters.firstOrNull { GeoRules.matchesRule(it.rule, GeoRules.geoRules) }
                            if (geo != null) {
                                GeoBlocked
                            } else {
                                val username = data.troubleshooters.firstOrNull { GeoRules.matchesRule(it.rule, GeoRules.emptyUsernameRules) }
                                if (username != null) {
                                    // A matching empty-username rule gives a generic error that
                                    // never offers refresh, whatever the retry count.
                                    GenericError(false)
                                } else {
                                    // Reaching here means no rule matched; a rejection is shown
                                    // only if at least one troubleshooter has a non-blank message.
                                    val generic = data.troubleshooters.firstOrNull { !it.message.isBlank() }
                                    if (generic != null) {
                                        val troubleshooting = data.troubleshooters
                                            .filter { !it.title.isBlank() && !it.message.isBlank() }
                                            .mapTo(ArrayList()) { Troubleshooter2(it.title, it.message) }
                                        // Retry is offered only when some troubleshooter allows it
                                        // and the retry limit from above is not yet reached.
                                        GenericRejection(
                                            troubleshooters = troubleshooting,
                                            retry = data.troubleshooters.any { it.retry } && !isRetryMaxedOut
                                        )
                                    } else {
                                        // If every message is blank, the result falls back to a
                                        // non-refreshable generic error.
                                        GenericError(false)
                                    }
                                }
                            }
                        }
                    }
                    is GeolocationEvent.GeolocationFailure.LocationFailure -> {
                        // Permission, service and request problems map to the location settings
                        // screen. Expired licence and API errors can be refreshed until retries
                        // run out. Any other error is never refreshable.
                        when (failure.geolocationError as GeolocationError) {
                            GeolocationError.NoLocationServices,
                            GeolocationError.LocationPermissions,
                            GeolocationError.LocationRequest -> Error
                            GeolocationError.ServerSentExpiredLicense,
                            is GeolocationError.Api -> GenericError(canRefresh)
                            else -> GenericError(false)
                        }
                    }
                    is GeolocationEvent.GeolocationFailure.UnknownFailure -> GenericError(canRefresh)
                }
                // Publishes the chosen error screen and clears cskFlowState in one atomic state
                // update.
                troubleshooterViewModel.mutableState.update {
                    it.copy(
                        errorState = TroubleshooterScreen(state),
                        cskFlowState = false
                    )
                }
                return Unit
            }

            1 -> {
                // The receiver converts the URL string into the Uri placed in the intent.
                val toUri = captured as (String) -> Uri
                val url = p1 as String
                val uri = toUri(url)
                // Prefixes are matched without regard to case. For example, "TEL:555" gives a DIAL
                // intent, while "mailto:x" or "SMS:1" give SENDTO. Every other URL returns null.
                return when {
                    url.startsWith("tel:", ignoreCase = true) -> Intent("android.intent.action.DIAL", uri)
                    url.startsWith("sms:", ignoreCase = true) || url.startsWith("mailto:", ignoreCase = true) ->
                        Intent("android.intent.action.SENDTO", uri)
                    else -> null
                }
            }

            2 -> {
                val viewModel = captured as DeepLinkViewModel
                val logger = viewModel.logger
                val result = p1 as DeepLinkResult
                // Only a FOUND status with a non-null deepLinkValue loads the link into state;
                // every other outcome goes to onDeepLinkError.
                when (result.status) {
                    DeepLinkResult.Status.FOUND -> {
                        logger.logDebug("AppsflyerDeepLinkViewModel", "Appsflyer link found: $result")
                        val deepLinkValue = result.deepLink?.deepLinkValue
                        if (deepLinkValue != null) {
                            viewModel.mutableState.update { it.copy(appsflyerDeepLinkResult = DeepLinkLoaded(deepLinkValue)) }
                        } else {
                            // A found link with no value is reported with the whole result text
                            // appended to the error message.
                            viewModel.onDeepLinkError("Appsflyer link was found but deepLinkValue is null. $result")
                        }
                    }
                    else -> {
                        logger.logDebug(
                            "AppsflyerDeepLinkViewModel",
                            "Appsflyer link not found, redirecting to fallback " + viewModel.fallbackUrl
                        )
                        // For any status other than FOUND, the status name is the error message
                        // passed on.
                        viewModel.onDeepLinkError(result.status.name)
                    }
                }
                return Unit
            }

            3 -> {
                // The stored zero-argument function is called; its result is returned and p1 is
                // ignored.
                val function = captured as () -> Any?
                return function.invoke()
            }

            4 -> {
                val activity = captured as AgeBlockingActivity
                // The task is finished and removed before the process exits. exitProcess never
                // returns, so this branch yields no value.
                activity.finishAndRemoveTask()
                exitProcess(0)
            }

            5 -> {
                val task = captured as ScopedTask
                // Releases the handle held by the captured task; p1 is ignored.
                task.handle.release()
                return Unit
            }

            6 -> {
                val fragment = captured as ToolbarFragment
                // Uses tryEmit, so it does not suspend.
                fragment.viewModel.backPressed.tryEmit(Unit)
                return Unit
            }

            7 -> {
                val manager = captured as BrazeGeofenceManager
                // Only a null argument is accepted; any other value raises ClassCastException
                // before the reflective call.
                if (p1 != null) {
                    throw ClassCastException()
                }
                return callPrivateStatic(BrazeGeofenceManager::class.java, "g", manager)
            }

            8 -> {
                val manager = captured as Any
                if (p1 != null) {
                    throw ClassCastException()
                }
                return callPrivateStatic(manager.javaClass, "a", manager, null)
            }

            9 -> {
                val workItem = captured as WorkItem
                workItem.finish()
                return Unit
            }

            10 -> {
                val resource = captured as DisposableResource
                resource.dispose()
                return Unit
            }

            11 -> {
                val syncWorker = captured as SyncWorker
                // Passing null as the owner makes the Mutex skip its owner check when unlocking.
                syncWorker.unlock(null)
                return Unit
            }

            12 -> {
                // The activity may be null; in that case the status bar is left alone, but a
                // disposable is still returned.
                val activity = captured as ComponentActivity?
                if (activity != null) {
                    // False selects light status-bar icons, which suit a dark background.
                    WindowCompat.getInsetsController(activity.window, activity.window.decorView).isAppearanceLightStatusBars = false
                }
                return EmptyDisposable()
            }

            13 -> return callPrivateStatic((captured as Any).javaClass, "a", captured, p1)

            14 -> return callPrivateStatic((captured as Any).javaClass, "a", captured, p1)

            15 -> {
                val reader = captured as ArrayFieldReader
                val json = p1 as JSONObject
                // org.json throws JSONException when the key is missing or its value is not an
                // array.
                return json.getJSONArray(reader.key)
            }

            16 -> {
                (captured as ConfigObserver).onConfigUpdate(p1 as ConfigUpdate)
                return Unit
            }

            17 -> {
                val dialog = captured as AlraDorDialog
                val context = p1 as Context
                // The view is created in the caller's context, and the dialog's composable becomes
                // its content.
                val composeView = ComposeView(context)
                composeView.setContent { dialog.Content() }
                return composeView
            }

            18 -> {
                val listener = captured as ModalListener
                // True only when the weak reference still points at this exact listener; a cleared
                // reference yields null, which never equals the listener.
                return (p1 as WeakReference<*>).get() == listener
            }

            19 -> {
                val uri = captured as Uri
                val scope = p1 as JsonDslScope
                val appSchema = uri.toString()
                // JSONObject.put replaces any earlier appSchema value in the scope's object.
                scope.json.put("appSchema", appSchema)
                return Unit
            }

            20 -> return h0_2.a(captured as h0_2, p1 as String)

            21 -> {
                val formatter = captured as SessionTimeFormatter
                val session = p1 as Session
                val sessionCreatedDate = session.created.toDate()
                val ioc = formatter.ioc
                // A missing IAccount registration fails with IllegalArgumentException rather than
                // returning a value.
                val account = ioc.resolve(IAccount::class.java)
                    ?: throw IllegalArgumentException("Please ensure that IAccount is registered on CoreIoC")
                val deltaTStore = (account as AccountImpl).dependencies.deltaTStore
                // The stored offset, in seconds, is added to the device clock; with no offset
                // stored it defaults to 0.
                val deltaT = deltaTStore.offset.value ?: 0L
                // Elapsed seconds equal the current epoch second plus the offset, minus the
                // creation time in whole epoch seconds.
                val elapsedSeconds = System.currentTimeMillis() / 1000 + deltaT -
                    Date.from(Instant.ofEpochMilli(sessionCreatedDate.time)).toInstant().epochSecond
                val secondsPerHour = 3600L
                // Negative elapsed time, as when the creation time is in the future, is clamped to
                // zero hours.
                val hours = (elapsedSeconds / secondsPerHour).coerceAtLeast(0L)
                // From 24 hours on, whole days are shown instead of a clock. For example, 90061 s
                // gives 25 h and then 1 day, formatted through a plural resource.
                return if (hours >= 24L) {
                    val days = TimeUnit.SECONDS.toDays(elapsedSeconds).coerceAtLeast(0L)
                    val context = ioc.resolve(ICoreConfig::class.java)?.context
                        ?: throw IllegalArgumentException("Please ensure that Context is registered on ICoreConfig")
                    // The day count is narrowed to Int to choose the plural form, while the Long
                    // value fills the format.
                    val quantityString = context.resources.getQuantityString(2131820544, days.toInt())
                    String.format(Locale.US, quantityString, days)
                } else {
                    // Under a day, the result is h:m:s. For example, 3725 s gives 1 h, 2 min and 5
                    // s, so "01:02:05". A negative remainder is clamped to 0.
                    val minutes = (elapsedSeconds % secondsPerHour / 60).coerceAtLeast(0L)
                    val seconds = (elapsedSeconds % 60).coerceAtLeast(0L)
                    String.format(Locale.US, "%02d:%02d:%02d", hours, minutes, seconds)
                }
            }

            22 -> {
                val collection = captured as AbstractCollection<*>
                // Printing the collection itself as a marker keeps a collection that contains
                // itself from recursing in toString.
                return if (p1 === collection) "(this Collection)" else p1.toString()
            }

            23 -> {
                val map = captured as AbstractMap<*, *>
                val entry = p1 as Map.Entry<*, *>
                val key = entry.key
                val value = entry.value
                // Key and value are each checked on their own, so a map holding itself on either
                // side prints a marker instead of recursing.
                return (if (key === map) "(this Map)" else key.toString()) + "=" +
                    (if (value !== map) value.toString() else "(this Map)")
            }

            24 -> {
                val projection = p1 as KTypeProjection
                // A null variance marks a star projection, which prints as "*".
                val variance = projection.variance ?: return "*"
                val type = projection.type
                val typeString = type.toString()
                // Adds the use-site variance keyword before the type's text, for example "out T".
                // Invariant types print bare.
                return when (variance) {
                    KVariance.INVARIANT -> typeString
                    KVariance.IN -> "in $typeString"
                    KVariance.OUT -> "out $typeString"
                }
            }

            25 -> {
                (captured as AppSetIdResult).complete((p1 as AppSetIdInfo).id)
                return Unit
            }

            26 -> {
                val activity = captured as QuadeDexActivity
                // Forwards the result to the activity's view model; the activity itself is not
                // finished here.
                activity.viewModel.onResult(p1 as QuadeDexResult)
                return Unit
            }

            // Sets the captured gender on the user and returns whatever setGender returns.
            27 -> return (p1 as BrazeUser).setGender(captured as Gender)

            28 -> {
                val callback = captured as ResultCallback
                // Kind 28 passes a String to the callback, while the final branch passes a
                // JSONObject.
                callback.invoke(p1 as String)
                return Unit
            }

            else -> {
                // Handles every kind not matched above; the argument must be a JSONObject or the
                // cast fails.
                val callback = captured as ResultCallback
                callback.invoke(p1 as JSONObject)
                return Unit
            }
        }
    }

    /**
     * Kinds 7, 8, 13 and 14 are a library's own private lambdas (Braze's geofence manager, the
     * identity SDK's generated database code): the private static member is called by reflection,
     * under the name the code gives, on the class that declares it.
     */
    private fun callPrivateStatic(owner: Class<*>, name: String, vararg args: Any?): Any? =
        owner.declaredMethods.first { it.name == name && it.parameterCount == args.size }
            .apply { isAccessible = true }
            .invoke(null, *args)
}
