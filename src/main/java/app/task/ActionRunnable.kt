/*
 * Dispatches one deferred action per instance: the constructor fixes a target object and an
 * integer kind, and run() casts the target to the type that kind expects and performs that action,
 * so a wrong pairing fails with a ClassCastException at run time rather than at construction. Many
 * kinds reproduce a library's own internal runnables by reaching private or package-private
 * members through reflection, either inline or through the shared callDeclared helper. Kind 8
 * reposts itself on a handler, forming a repeating loop, while kinds 9 and 10 drain shared queues
 * until they are empty. Instances keep no mutable state of their own beyond the fixed target and
 * kind.
 */
package app.task

import android.content.Context
import android.os.Handler
import android.util.Log
import android.util.Pair
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.animation.AnimationUtils
import androidx.core.view.ViewCompat
import androidx.viewpager.widget.ViewPager
import androidx.work.Worker
import com.google.common.util.concurrent.ListenableFuture
import ie.imobile.extremepush.beacons.BeaconLocationReceiver
import java.lang.ref.ReferenceQueue
import java.util.ArrayList
import java.util.LinkedList
import java.util.Locale
import app.adapters.ImageReaderHolder
import app.adapters.ServiceAdapter
import app.auth.FragmentHolder
import app.auth.Helper
import app.beacon.BeaconIdentity
import app.beacon.BeaconServiceController
import app.camera.ShotHolder
import app.dispatch3.OkCallback
import app.dispatch3.ComponentHolder
import app.connection.ImageReaderSource
import app.messaging.ConnectionManager
import app.messaging.ContextTask
import app.messaging.EventUpdateTask
import app.messaging.ImageWrapper
import app.messaging.PushApi
import app.messaging.RegisterOnServerHandler
import app.netlog.HttpLogger
import app.push.Inbox
import app.push.Logger2
import app.runtime.RuntimeState
import app.ui.DialogHost
import app.ui.SystemUiRestorer

/**
 * Runnable that performs one of several actions on [target], chosen by [kind].
 */
class ActionRunnable(val target: Any, val kind: Int) : Runnable {

    /**
     * Wraps a plain function as kind 4, so run() just invokes it and discards whatever it returns.
     */
    constructor(function: Function0<*>) : this(function, 4)

    override fun run() {
        // Kinds are matched exactly from 0 to 24; any other value, negatives included, falls
        // through to the else branch at the end.
        when (kind) {
            0 -> {
                // CameraX HandlerScheduledFuture's cancellation listener, built on its resolver.
                (Class.forName("androidx.camera.core.impl.utils.executor.HandlerScheduledExecutorService\$HandlerScheduledFuture\$1\$1")
                    .getDeclaredConstructor(Class.forName("androidx.camera.core.impl.utils.executor.HandlerScheduledExecutorService\$HandlerScheduledFuture\$1"))
                    .apply { isAccessible = true }.newInstance(target) as Runnable).run()
            }
            1 -> {
                // Guava SequentialExecutor's queue worker, held in its private worker field.
                (Class.forName("com.google.common.util.concurrent.SequentialExecutor").getDeclaredField("worker")
                    .apply { isAccessible = true }.get(target) as Runnable).run()
            }
            // Cancels with mayInterruptIfRunning set to true, so a task that is already running is
            // interrupted as well as prevented from starting.
            2 -> {
                (target as ListenableFuture<*>).cancel(true)
            }
            3 -> {
                // Both references are cleared so the holder no longer keeps them reachable;
                // running this twice leaves the same result.
                val self = target as ComponentHolder
                self.primary = null
                self.tag = null
            }
            4 -> {
                (target as Function0<*>).invoke()
            }
            5 -> {
                // Glide ActiveResources' reference-queue cleaner (ComponentHolder kind 4 starts it):
                // its package-private cleanReferenceQueue(), which blocks on the queue.
                callDeclared(Class.forName("com.bumptech.glide.load.engine.ActiveResources"), target, "cleanReferenceQueue")
            }
            6 -> {
                val self = target as ImageReaderHolder
                // The flag makes the release happen once: the first run sets it before releasing,
                // and every later run, or a holder already marked, skips the whole block including
                // the log line.
                if (!self.ignoreErrors) {
                    HttpLogger.instance.log(4, "release http client")
                    self.ignoreErrors = true
                    (self.wrapped as ImageReaderSource).release()
                }
            }
            7 -> {
                // RxJava's UnsubscribeObserver.DisposeTask: disposes the observer's package-private upstream.
                (Class.forName("io.reactivex.rxjava3.internal.operators.observable.ObservableUnsubscribeOn\$UnsubscribeObserver")
                    .getDeclaredField("upstream").apply { isAccessible = true }
                    .get(target) as io.reactivex.rxjava3.disposables.Disposable).dispose()
            }
            8 -> {
                // The whole pass is wrapped so that any Exception is logged rather than propagated
                // to the handler; a SecurityException additionally sets g to h, which changes the
                // delay used by the repost below.
                val self = target as BeaconLocationReceiver
                try {
                    BeaconLocationReceiver.e()
                    BeaconLocationReceiver.o = java.lang.System.currentTimeMillis()
                    if (BeaconLocationReceiver.g == BeaconLocationReceiver.i) {
                        BeaconLocationReceiver.g = BeaconLocationReceiver.j
                        val hasBle = BeaconLocationReceiver.m.packageManager
                            .hasSystemFeature("android.hardware.bluetooth_le")
                        if (!hasBle) {
                            Logger2.warn("BeaconLocationReceiver", "BLE is not supported.")
                        }
                        if (hasBle) {
                            if (BeaconLocationReceiver.b != null &&
                                BeaconLocationReceiver.b.size > 0 &&
                                BeaconLocationReceiver.e.bluetoothLeScanner != null) {
                                BeaconLocationReceiver.e.bluetoothLeScanner.startScan(
                                    BeaconLocationReceiver.b,
                                    BeaconLocationReceiver.c,
                                    BeaconLocationReceiver.d)
                            }
                        }
                    } else {
                        BeaconLocationReceiver.g()
                        self.d()
                    }
                } catch (e: java.lang.SecurityException) {
                    Logger2.warn("BeaconLocationReceiver", e.message)
                    BeaconLocationReceiver.g = BeaconLocationReceiver.h
                } catch (e: java.lang.NullPointerException) {
                    Logger2.error("BeaconLocationReceiver", e.message)
                } catch (e: Exception) {
                    Logger2.warn("BeaconLocationReceiver", e.message)
                }
                // Reached on every path, including after a caught exception, so this same runnable
                // is posted again on l after g milliseconds, using g as it stands after this pass.
                BeaconLocationReceiver.l.postDelayed(
                    this, BeaconLocationReceiver.g.toLong())
            }
            9 -> {
                val controller = BeaconServiceController.getInstance()
                val self = target as BeaconServiceController
                // Commands are processed only while the target reports bound; otherwise the queue
                // is left untouched and only a warning is logged. The queue drained is the one on
                // the getInstance() singleton, read separately from the target.
                if (self.bound) {

                    while (!(controller.pendingCommands as LinkedList<*>).isEmpty()) {
                        // A null poll result is skipped and the emptiness check runs again; each
                        // command is a Pair whose first value is 0 to add the uuid in second to n
                        // or 1 to remove it, and any other code is dequeued and dropped.
                        val command = (controller.pendingCommands as LinkedList<*>).poll() as Pair<*, *>?
                            ?: continue
                        val intValue = command.first as Int
                        if (intValue == 0) {
                            BeaconLocationReceiver.a()
                            val uuid = (command.second as BeaconIdentity).uuid
                            try {
                                // n holds uuids upper-cased with the default locale, so the
                                // membership test and the insert must use the same conversion; b
                                // is rebuilt only when n actually changes, and any exception here
                                // is caught and ignored.
                                if (!BeaconLocationReceiver.n.contains(uuid.uppercase(Locale.getDefault()))) {
                                    BeaconLocationReceiver.n.add(uuid.uppercase(Locale.getDefault()))
                                    BeaconLocationReceiver.b =
                                        BeaconLocationReceiver.b()
                                }
                            } catch (e: java.lang.Exception) {
                            }
                        } else if (intValue == 1) {
                            val receiver = BeaconLocationReceiver.a()
                            val uuid = (command.second as BeaconIdentity).uuid
                            try {
                                if (BeaconLocationReceiver.n.contains(uuid.uppercase(Locale.getDefault()))) {
                                    BeaconLocationReceiver.n.remove(uuid.uppercase(Locale.getDefault()))
                                    BeaconLocationReceiver.b =
                                        BeaconLocationReceiver.b()
                                }
                                // After the uuid leaves n, entries carrying that uuid are purged
                                // from receiver.a, where a null list counts as empty, and from q's
                                // keys; these comparisons use the uuid exactly as given, without
                                // upper-casing.
                                val currentBeaconIdents = (receiver.a
                                    ?: ArrayList<BeaconIdentity>()) as Collection<BeaconIdentity>
                                for (smartBeacon in currentBeaconIdents) {
                                    if (smartBeacon.uuid == uuid) {
                                        receiver.a.remove(smartBeacon)
                                    }
                                }

                                for (smartBeacon in BeaconLocationReceiver.q.keys as Set<BeaconIdentity>) {
                                    if (smartBeacon.uuid == uuid) {
                                        BeaconLocationReceiver.q.remove(smartBeacon)
                                    }
                                }
                            } catch (e: java.lang.Exception) {
                                Logger2.warn("BeaconServiceController", e.message)
                            }
                        }
                    }
                } else {
                    Logger2.warn("BeaconServiceController", "Beacon Service is not bound")
                }
            }
            10 -> {
                val self = target as ConnectionManager
                // Tasks run one at a time while the shared queue is non-empty and the target stays
                // ready; take() is reached only after the emptiness check, and an interrupt is
                // logged before the loop checks again.
                while (!ConnectionManager.getInstance().requestQueue.isEmpty() &&
                    self.ready) {
                    try {
                        (ConnectionManager.getInstance()
                            .requestQueue
                            .take() as ContextTask)
                            .execute()
                    } catch (e: java.lang.InterruptedException) {
                        Logger2.warn("ConnectionManager", "Error retrieving task in mQueue")
                    }
                }
            }
            11 -> {
                val self = target as EventUpdateTask
                // When extra is true nothing is delivered and pending keeps its value; otherwise
                // the list goes to the primary listener first and pending is cleared only after
                // that call returns.
                if (self.extra as Boolean) return
                (self.payload as ConnectionManager).primaryListener.onItems(
                    self.value as List<*>)
                ImageWrapper.pending = false
            }
            12 -> {
                val self = target as RegisterOnServerHandler
                // If the reference no longer yields a context, registration is skipped; otherwise
                // the handler itself is handed to the callback together with the context.
                val ctx = self.contextRef.get() as Context? ?: return
                PushApi.registerOnServer(
                    ctx, OkCallback(ctx, self))
            }
            13 -> {
                // ViewDragHelper's idle runnable: its package-private setDragState(STATE_IDLE).
                callDeclared(androidx.customview.widget.ViewDragHelper::class.java, target, "setDragState", 0)
            }
            14 -> {
                val self = target as Worker
                // Worker's own startWork runnable; its result future is the package-private mFuture.
                @Suppress("UNCHECKED_CAST")
                val future = Worker::class.java.getDeclaredField("mFuture").apply { isAccessible = true }
                    .get(self) as androidx.work.impl.utils.futures.SettableFuture<androidx.work.ListenableWorker.Result>
                // Whatever doWork returns completes the future, and any Throwable it throws
                // completes the future exceptionally instead, so callers waiting on the future are
                // released either way.
                try {
                    val workerRegisterLambda = self.doWork()
                    future.set(workerRegisterLambda)
                } catch (t: Throwable) {
                    future.setException(t)
                }
            }
            15 -> {
                (target as DialogHost).dialog.dismiss()
            }
            16 -> {
                val self = target as SystemUiRestorer
                val viewRef = self.viewRef
                // Visibility is restored only when both the reference and the view it holds exist;
                // a cleared reference makes the run do nothing.
                if (viewRef != null && viewRef.get() != null) {
                    (self.viewRef.get() as View).systemUiVisibility = self.visibility
                }
            }
            17 -> {
                val self = target as com.bumptech.glide.RequestManager
                // RequestManager's addSelfToLifecycle runnable; its lifecycle field is package-private.
                (com.bumptech.glide.RequestManager::class.java.getDeclaredField("lifecycle").apply { isAccessible = true }
                    .get(self) as com.bumptech.glide.manager.Lifecycle).addListener(self)
            }
            18 -> {
                try {
                    // context may be null; any exception from refresh is swallowed.
                    val context = RuntimeState.instance.contextRef.get() as Context?
                    (target as Inbox).refresh(context)
                } catch (e: java.lang.Exception) {
                }
            }
            19 -> {
                val self = target as ShotHolder
                self.callback.onQuickShotFailed(self.outputFile.absolutePath, self.failure)
            }
            20 -> {
                val self = target as ViewPager
                // ViewPager's end-scroll runnable; both members are package-private.
                callDeclared(ViewPager::class.java, self, "setScrollState", 0)
                callDeclared(ViewPager::class.java, self, "populate")
            }
            21 -> {
                // Kronos SntpServiceImpl's syncInBackground runnable, which runs its public sync().
                callDeclared(Class.forName("com.lyft.kronos.internal.ntp.SntpServiceImpl"), target, "sync")
            }
            22 -> {
                // AutoScrollHelper's scroll animation runnable, held in its private mRunnable.
                (androidx.core.widget.AutoScrollHelper::class.java.getDeclaredField("mRunnable").apply { isAccessible = true }
                    .get(target) as Runnable).run()
            }
            23 -> {
                val self = target as FragmentHolder
                // The helper is created lazily and only when absent, so repeated runs keep the
                // first instance.
                if (self.authState.helper == null) {
                    self.authState.helper = Helper()
                }
            }
            24 -> {
                // FingerprintDialogFragment's reset runnable: its package-private resetDialog().
                callDeclared(androidx.biometric.FingerprintDialogFragment::class.java, target, "resetDialog")
            }
            else -> {
                // Any kind above 24 lands here: DrawerLayout's peek runnable, whose
                // ViewDragCallback.peekDrawer() is package-private.
                callDeclared(Class.forName("androidx.drawerlayout.widget.DrawerLayout\$ViewDragCallback"), target, "peekDrawer")
            }
        }
    }

    companion object {
        private const val TAG = "SequentialExecutor"

        // Kinds that copy a library's own private runnables reach the library's member by name.
        private fun callDeclared(owner: Class<*>, target: Any, name: String, vararg args: Int) {
            // Each int argument adds a primitive int parameter type to the lookup and is passed
            // boxed to invoke; for example, setDragState with args (0) finds setDragState(int) and
            // calls it with 0, while no args finds the no-argument method. The lookup sees only
            // methods declared on owner itself, not inherited ones, and a missing name throws
            // NoSuchMethodException.
            owner.getDeclaredMethod(name, *Array<Class<*>>(args.size) { Int::class.javaPrimitiveType!! })
                .apply { isAccessible = true }
                .invoke(target, *args.toTypedArray())
        }
    }
}
