/*
 * Groups several unrelated callbacks in one class and picks each one's behavior from the integer a
 * given at construction. One instance can serve as an easing curve, a Sentry options hook, a lazy
 * evaluator with or without a Context, a scope callback or a window-insets listener.
 * Package-manager lookups go through a helper that turns any thrown error into null.
 */
package io.sentry.android.core

import android.content.Context
import android.content.pm.PackageManager
import android.view.View
import androidx.compose.animation.core.Easing
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import com.cylanix.libs.geolocationsdk.usecases.MultiplexedCallback
import io.sentry.ScopeCallback
import io.sentry.SentryOptions
import io.sentry.Sentry
import io.sentry.android.core.util.AndroidLazyEvaluator
import io.sentry.util.LazyEvaluator
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong
import kotlin.math.max

class C_2(@JvmField val a: Int)
    : AndroidLazyEvaluator.AndroidEvaluator<Any?>, Sentry.OptionsConfiguration<SentryOptions>, ScopeCallback, LazyEvaluator.Evaluator<Any>, Easing, OnApplyWindowInsetsListener {

    override fun transform(fraction: Float): Float {
        // With a equal to 10, the input is mapped piecewise onto four parabolas; any other a
        // returns fraction unchanged. For example, 0.5 falls in the second segment: shifted is
        // about -0.0455, its square times 7.5625 is 0.015625, and adding 0.75 gives 0.765625. At
        // 1.0 the last segment gives 0.015625 + 0.984375, which is exactly 1.
        if (a == 10) {
            // Bounce-out curve built from four parabolic segments
            return when {
                fraction < 0.36363637f -> 7.5625f * fraction * fraction
                fraction < 0.72727275f -> {
                    val shifted = fraction - 0.54545456f
                    7.5625f * shifted * shifted + 0.75f
                }
                fraction < 0.90909094f -> {
                    val shifted = fraction - 0.8181818f
                    7.5625f * shifted * shifted + 0.9375f
                }
                else -> {
                    val shifted = fraction - 0.95454544f
                    7.5625f * shifted * shifted + 0.984375f
                }
            }
        }
        return fraction
    }

    override fun configure(options: SentryOptions) {
        val androidOptions = options as SentryAndroidOptions
        // Hands the cast options reflectively to SentryAndroid's static member of that name.
        app.reflect.LibraryMembers.callStatic(SentryAndroid::class.java, "lambda\$init\$0", arrayOf(SentryAndroidOptions::class.java), androidOptions)
    }

    override fun evaluate(context: Context): Any? {
        if (a == 0) {
            // The value of a selects the lookup: 0 gives package info, 1 the display label, 2
            // application info through the flags-object overload, and anything else the same
            // through the int overload. Every branch yields null if the lookup throws.
            return (1 catch { context.packageManager.getPackageInfo(context.packageName, 0) })
        }
        if (a == 1) {
            return (1 catch {
            val ai = context.applicationInfo
            // A labelRes of 0 means there is no string resource, so the label falls back to
            // nonLocalizedLabel and then to the package manager's label.
            if (ai.labelRes == 0) {
                ai.nonLocalizedLabel?.toString()
                    ?: context.packageManager.getApplicationLabel(ai).toString()
            } else {
                context.getString(ai.labelRes)
            }
        })
        }
        if (a == 2) {
            return (1 catch {
                context.packageManager.getApplicationInfo(
                    context.packageName,
                    PackageManager.ApplicationInfoFlags.of(PackageManager.GET_META_DATA.toLong())
                )
            })
        }
        return (1 catch {
            context.packageManager.getApplicationInfo(
                context.packageName,
                PackageManager.GET_META_DATA
            )
        })
    }

    override fun evaluate(): Any {
        return app.reflect.LibraryMembers.callStatic(app.reflect.LibraryMembers.type("io.sentry.clientreport.AtomicClientReportStorage"), "lambda\$new\$0", arrayOf())
    }

    override fun run(consumer: io.sentry.IScope) {
        if (a == 5) {
            // An a of 5 resets the scope's replay id to the empty id; any other value passes a
            // MultiplexedCallback built over this scope to the propagation context.
            consumer.setReplayId(io.sentry.protocol.SentryId.EMPTY_ID)
        } else {
            consumer.withPropagationContext(MultiplexedCallback(consumer, 28))
        }
    }

    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val paddingInsets = insets.getInsets(7)
        val bottomInset = insets.getInsets(8).bottom
        // Top padding is zeroed, and bottom padding takes the larger of the two bottoms, so 48 and
        // 300 give 300. The insets are returned unchanged, so they are not consumed.
        view.setPadding(
            paddingInsets.left,
            0,
            paddingInsets.right,
            max(paddingInsets.bottom, bottomInset)
        )
        return insets
    }
}

/**
 * Returns the block's value, or null when it throws any Throwable.
 */
private inline infix fun Int.catch(block: () -> Any?): Any? = try { block() } catch (t: Throwable) { null }
