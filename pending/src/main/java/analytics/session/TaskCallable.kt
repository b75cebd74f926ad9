/*
 * Runs one of several unrelated jobs chosen by the integer kind, so that a single Callable class
 * can be submitted to an executor for each of them. For each job it casts receiver and argument to
 * the types that job needs. Kind 0 resolves the user and starts a variant fetch on a
 * VariantClient. Kinds 1 to 11 forward to static helpers, kinds 12 to 15 serialize a value to a
 * byte array through T_2, kind 16 forwards to G_2.c, and every other kind compresses a screenshot
 * bitmap to PNG bytes. If kind does not match the real types of receiver or argument, call fails
 * with a ClassCastException.
 */
package analytics.session

import android.graphics.Bitmap
import com.telrofen.welcome_sdk.data.remote.beans.bv
import com.telrofen.welcome_sdk.data.remote.beans.ca_2
import com.telrofen.welcome_sdk.modules.FaceMatch
import com.telrofen.welcome_sdk.results.CombinedConsentResult
import com.telrofen.welcome_sdk.results.IdProcessResult
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.BaseValidationPresenter
import com.telrofen.welcome_sdk.ui.selfie_result.FaceMatchViewStateGenerator
import io.sentry.O1
import io.sentry.T_2
import io.sentry.Z0_2
import io.sentry.android.core.E_2
import io.sentry.android.core.G_2
import io.sentry.android.core.ScreenshotEventProcessor
import io.sentry.android.core.SentryAndroidOptions
import io.sentry.e2_2
import io.sentry.i1_2
import io.sentry.q1_2
import java.io.BufferedWriter
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStreamWriter
import java.util.concurrent.Callable
import java.util.concurrent.TimeoutException
import java.util.zip.ZipInputStream

/** Callable whose work is selected by [kind] and applied to [receiver] and [argument]. */
class TaskCallable(
    @JvmField val kind: Int,
    @JvmField val receiver: Any?,
    @JvmField val argument: Any?,
) : Callable<Any?> {

    /**
     * IOException can arise in the serialization kinds 12 to 15 and when their streams are closed.
     */
    @Throws(IOException::class)
    override fun call(): Any? {
        return when (kind) {
            0 -> {
                val client = receiver as VariantClient
                val options = argument as FetchOptions?
                val provider = client.userProvider
                // An AnalyticsSessionProvider gets the blocking fetch, which can wait up to ten
                // seconds, and its TimeoutException is wrapped in IllegalStateException. Other
                // providers answer at once, and a null provider gives a null user.
                val providedUser = if (provider is AnalyticsSessionProvider) {
                    try {
                        provider.fetchBlocking()
                    } catch (e: TimeoutException) {
                        throw IllegalStateException(e)
                    }
                } else {
                    provider?.currentUser()
                }
                // Starts from the client's own user, or an empty UserContext when there is none,
                // and stamps the library identifier before both users go to F.t_2.C.
                val builder = (client.user ?: UserContext()).toBuilder()
                builder.library = "experiment-android-client/1.12.2"
                val mergedUser = F.t_2.C(builder.build(), providedUser)
                val config = client.config
                // Timeout and retry flag come from the client config; the fetch result is dropped
                // and the client itself is returned.
                client.fetchVariants(mergedUser, config.fetchTimeoutMillis, config.retryFetchOnFailure, options)
                client
            }
            // Kinds 1 to 11 only cast and forward; each cast is to a nullable type, so null
            // receivers and arguments reach the helpers unchanged.
            1 -> X3.k_2.a(receiver as X3.k_2?, argument as String?)
            2 -> X3.o_2.d(receiver as InputStream?, argument as String?)
            3 -> X3.o_2.h(null, receiver as ZipInputStream?, argument as String?)
            4 -> com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.a.a_2.i(
                receiver as com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.a.a_2?,
                argument as bv?
            )
            5 -> com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.b.d_2.c(
                receiver as Pair<*, *>?,
                argument as com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.b.d_2?
            )
            6 -> com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.c.a_2.b(
                receiver as com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.c.a_2?,
                argument as IdProcessResult?
            )
            7 -> com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.d.a_2.d(
                receiver as com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.d.a_2?,
                argument as CombinedConsentResult?
            )
            8 -> com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.e.c_2.d(
                receiver as com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.e.c_2?,
                argument as ca_2?
            )
            9 -> com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.h.b.f(
                receiver as com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.h.b?,
                argument as com.telrofen.welcome_sdk.data.remote.beans.u_2?
            )
            10 -> BaseValidationPresenter.H(receiver as BaseValidationPresenter?, argument as Bitmap?)
            11 -> FaceMatchViewStateGenerator.b(receiver as FaceMatchViewStateGenerator?, argument as FaceMatch?)
            12 -> {
                // Writes the transaction through serializer.e into an in-memory stream using
                // charset i1_2.d, and returns the stream's bytes.
                val serializer = receiver as T_2
                val transaction = argument as O1?
                ByteArrayOutputStream().use { stream ->
                    BufferedWriter(OutputStreamWriter(stream, i1_2.d)).use { writer ->
                        serializer.e(transaction, writer)
                        stream.toByteArray()
                    }
                }
            }
            // Same in-memory serialization as kind 12, for a user feedback value.
            13 -> {
                val serializer = receiver as T_2
                val userFeedback = argument as Z0_2?
                ByteArrayOutputStream().use { stream ->
                    BufferedWriter(OutputStreamWriter(stream, i1_2.d)).use { writer ->
                        serializer.e(userFeedback, writer)
                        stream.toByteArray()
                    }
                }
            }
            // Same in-memory serialization as kind 12, for a session value.
            14 -> {
                val serializer = receiver as T_2
                val session = argument as e2_2?
                ByteArrayOutputStream().use { stream ->
                    BufferedWriter(OutputStreamWriter(stream, i1_2.d)).use { writer ->
                        serializer.e(session, writer)
                        stream.toByteArray()
                    }
                }
            }
            // Same in-memory serialization as kind 12, for a client report.
            15 -> {
                val serializer = receiver as T_2
                val clientReport = argument as io.sentry.clientreport.b?
                ByteArrayOutputStream().use { stream ->
                    BufferedWriter(OutputStreamWriter(stream, i1_2.d)).use { writer ->
                        serializer.e(clientReport, writer)
                        stream.toByteArray()
                    }
                }
            }
            // Passes field a of the E_2 receiver, together with the options, to G_2.c.
            16 -> G_2.c((receiver as E_2).a, argument as SentryAndroidOptions?)
            else -> {
                // Catch-all branch: any kind not listed above, including negative values, is
                // treated as a screenshot request.
                val screenshotEventProcessor = receiver as ScreenshotEventProcessor
                val bitmap = argument as Bitmap?
                val logger = screenshotEventProcessor.a.logger
                val bytes: ByteArray? = null
                // A null or already recycled bitmap gives null without any logging.
                if (bitmap != null && !bitmap.isRecycled) {
                    try {
                        ByteArrayOutputStream().use { stream ->
                            bitmap.compress(Bitmap.CompressFormat.PNG, 0, stream)
                            // The bitmap is recycled right after compression, so the caller must
                            // not draw or read it afterwards.
                            bitmap.recycle()
                            if (stream.size() > 0) {
                                // Returns from call directly with the PNG bytes; an empty stream
                                // instead falls through to the debug log and a null result.
                                return stream.toByteArray()
                            }
                            logger.e(q1_2.DEBUG, "Screenshot is 0 bytes, not attaching the image.")
                        }
                    } catch (e: Throwable) {
                        // Any failure while compressing or recycling is logged at error level, and
                        // the result is null.
                        logger.d(q1_2.ERROR, "Compressing bitmap failed.", e)
                    }
                }
                bytes
            }
        }
    }
}
