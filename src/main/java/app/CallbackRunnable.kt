/*
 * Runs one deferred action on target when posted as a Runnable, with the action chosen by kind.
 * Values 0 to 28 each have a branch, and any other value, negative ones included, takes the else
 * branch. Most branches cast target to the type they need, so a kind paired with the wrong target
 * type throws ClassCastException only when the runnable runs, not when it is built. Several
 * branches name a method by string for LibraryMembers instead of calling it directly: callMember
 * runs it with target as the receiver, and callStatic runs a static method with target as its only
 * argument.
 */
package app

import android.os.Trace
import android.view.MotionEvent
import android.webkit.CookieManager
import android.webkit.WebView
import androidx.activity.ComponentDialog as p_2
import androidx.activity.FullyDrawnReporter as w_2
import androidx.compose.ui.platform.AndroidComposeView
import androidx.compose.ui.platform.AndroidComposeViewAccessibilityDelegateCompat
import androidx.lifecycle.ProcessLifecycleOwner
import camera.CameraSession
import cameraevents.CloseCallback
import app.session2.SessionManager
import challenge.SessionObserver
import com.braze.ui.inappmessage.views.InAppMessageHtmlBaseView
import core.PendingRequest
import core.RequestHolder
import app.reflect.LibraryMembers
import io.sentry.android.core.d_2
import java.io.InputStream
import java.net.HttpCookie
import java.util.zip.ZipInputStream
import layout.LayoutPass
import androidx.camera.core.processing.concurrent.DualSurfaceProcessorNode.Out as EntryMap
import pool.PoolDrainer
import androidx.camera.core.processing.SurfaceEdge as PoolEntry
import pool.PoolHandle
import com.airbnb.lottie.utils.Utils
import surface.SurfaceOwner
import threading.ThreadChecks
import ui.UiAction
import views.ViewTask
import work.DeferredWork

// kind selects which action is run on target.
class CallbackRunnable(
    val target: Any,
    val kind: Int,
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                //Do not complete more than once.
                // Whichever runs first, this success path or the inactive path in
                // DispatchRunnable, nulls the completer, so the other finds nothing.
                LibraryMembers.callMember(target, "completeInFlightUpdate", arrayOf())
            }

            1 -> {
                LibraryMembers.callMember(target, "createMetadata", arrayOf())
            }

            2 -> {
                // Every cast in this chain must hold down to RequestHolder and its d_2 owner. Only
                // the SurfaceOwner read last may be null, and in that case nothing happens.
                val owner = ((target as RequestHolder).owner as d_2).a as SurfaceOwner?
                if (owner != null) {
                    val tracker = owner.tracker
                    val surfaceTarget = tracker.target
                    ThreadChecks.verify()
                    // Setting notified before detach and notifyChanged means a repeat run finds
                    // the flag true and skips both calls. A run after release skips them too.
                    if (!tracker.released && !tracker.notified) {
                        tracker.notified = true
                        surfaceTarget.detach()
                        surfaceTarget.notifyChanged()
                    }
                }
            }

            3 -> (target as WebView).requestFocus()

            4 -> {
                LibraryMembers.callMember(target, "onOpenAvailable", arrayOf())
            }

            5 -> {
                val callback = target as CloseCallback
                // finishClose runs only when the session's state equals 9; in any other state this
                // callback does nothing.
                if ((callback.session as CameraSession).state == 9) (callback.session as CameraSession).finishClose()
            }

            // cancel(true) interrupts the task's thread if the task is running, and has no effect
            // on a task that has already finished or been cancelled.
            6 -> (target as java.util.concurrent.Future<*>).cancel(true)

            7 -> LayoutPass.run(target as LayoutPass)

            8 -> UiAction.perform(target as UiAction)

            // LifecycleRegistry requires addObserver on the main thread, so this runnable must run
            // there. The new observer is then brought up to the process's current lifecycle state.
            9 -> ProcessLifecycleOwner.get().lifecycle.addObserver(target as SessionObserver)

            10 -> {
                val manager = target as SessionManager
                // The refresh runs only while the manager has a host; with a null host the run
                // does nothing.
                if (manager.host != null) {
                    SessionObserver.current.refresh()
                }
            }

            11 -> {
                // The list cast is unchecked, so an element that is not an HttpCookie fails only
                // inside the loop. An empty list just turns cookie acceptance on.
                val cookies = target as ArrayList<HttpCookie>
                CookieManager.getInstance().setAcceptCookie(true)
                for (cookie in cookies) {
                    // Each cookie is passed with its domain as the URL argument and its toString()
                    // text as the cookie string.
                    CookieManager.getInstance().setCookie(cookie.domain, cookie.toString())
                }
            }

            12 -> (target as PoolHandle).close()

            13 -> (target as PendingRequest).submit()

            14 -> {
                val drainer = target as PoolDrainer
                // closed is set before drain is called, so the drainer is already marked closed
                // while it drains.
                drainer.closed = true
                drainer.drain()
            }

            15 -> {
                LibraryMembers.callMember(target, "lambda\$release\$2", arrayOf())
            }

            16 -> {
                LibraryMembers.callMember(target, "finish", arrayOf())
            }

            17 -> {
                // A null map skips the branch; otherwise every value is closed in the map's
                // iteration order.
                val entries = (target as d_2).d as EntryMap?
                if (entries != null) {
                    for (entry in entries.values as Collection<PoolEntry>) {
                        entry.close()
                    }
                }
            }

            18 -> ViewTask.perform(target as ViewTask)

            19 -> Utils.closeQuietly(target as InputStream)

            20 -> Utils.closeQuietly(target as ZipInputStream)

            21 -> {
                LibraryMembers.callMember(target as com.airbnb.lottie.LottieDrawable, "lambda\$new\$2", arrayOf())
            }

            22 -> LibraryMembers.callMember(target as com.airbnb.lottie.LottieTask<*>, "notifyListenersInternal", arrayOf())

            23 -> DeferredWork.execute(target as DeferredWork)

            24 -> {
                // The class is found from its name string and serves as both the declaring class
                // and the single parameter type. target goes in uncast here, while kinds 25 to 28
                // cast it first.
                LibraryMembers.callStatic(LibraryMembers.type("androidx.activity.ComponentActivity\$ReportFullyDrawnExecutorImpl"), "execute\$lambda\$0", arrayOf(LibraryMembers.type("androidx.activity.ComponentActivity\$ReportFullyDrawnExecutorImpl")), target)
            }

            25 -> LibraryMembers.callStatic(p_2::class.java, "onBackPressedDispatcher\$lambda\$1", arrayOf(p_2::class.java), target as p_2)

            26 -> LibraryMembers.callStatic(w_2::class.java, "reportRunnable\$lambda\$2", arrayOf(w_2::class.java), target as w_2)

            27 -> {
                LibraryMembers.callStatic(AndroidComposeView::class.java, "sendHoverExitEvent\$lambda\$8", arrayOf(AndroidComposeView::class.java), target as AndroidComposeView)
            }

            28 -> LibraryMembers.callStatic(AndroidComposeViewAccessibilityDelegateCompat::class.java, "semanticsChangeChecker\$lambda\$49", arrayOf(AndroidComposeViewAccessibilityDelegateCompat::class.java), target as AndroidComposeViewAccessibilityDelegateCompat)

            else -> {
                // Every kind outside 0 to 28 ends here, so an unexpected kind throws
                // ClassCastException unless target happens to be a ProcessLifecycleOwner.
                LibraryMembers.callStatic(ProcessLifecycleOwner::class.java, "delayedPauseRunnable\$lambda\$0", arrayOf(ProcessLifecycleOwner::class.java), target as ProcessLifecycleOwner)
            }
        }
    }
}
