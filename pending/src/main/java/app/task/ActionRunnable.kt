package app.task

import android.content.Context
import android.os.Handler
import android.os.SystemClock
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
import app.auth.FingerprintDialog
import app.auth.FragmentHolder
import app.auth.Helper
import app.beacon.BeaconIdentity
import app.beacon.BeaconServiceController
import app.camera.ShotHolder
import app.core.SubscriptionHolder
import app.debug.LogUtil
import app.diagnostics.LogDispatcher
import app.dispatch3.OkCallback
import app.dispatch3.ReferenceCleaner
import app.drawer.DrawerHolder
import app.drawer.SlidingDrawerLayout
import app.dispatch3.ComponentHolder
import app.imageloading.ImageReaderSource
import analytics.event.LogLevel2 as LogLevel
import app.logging.LogTarget
import app.logging.TaggedLogger
import app.messages.HostMessageSupplier
import app.messaging.ConnectionManager
import app.messaging.ContextTask
import app.messaging.EventUpdateTask
import app.messaging.ImageWrapper
import app.messaging.PushApi
import app.messaging.RegisterOnServerHandler
import app.netlog.HttpLogger
import app.network.SyncState
import app.network.SyncTask
import app.push.Inbox
import app.push.Logger2
import app.refs.TrackedReference
import app.runtime.RuntimeState
import app.scroll.AnimationHolder
import app.ui.DialogHost
import app.ui.SystemUiRestorer
import app.util.SyncException

/**
 * Runnable that performs one of several actions on [target], chosen by [kind].
 */
class ActionRunnable(val target: Any, val kind: Int) : Runnable {

    /**
     * A bare function always goes through kind 4, which only invokes it.
     */
    constructor(function: Function0<*>) : this(function, 4)

    /**
     * Runs the queued tasks of the [EventSink] target until its queue is empty,
     * restoring the thread's interrupt flag afterwards.
     */
    fun drainQueue() {
        val sink = target as EventSink
        var started = false
        var upstreamInterrupt = false
        try {
            while (true) {
                // The queue lock guards state, count and polling; each task is taken under the
                // lock but run outside it, so a running task never holds the lock.
                val current = synchronized(sink.queue) {
                    if (!started) {
                        // If state is already 4 on entry, another pass has claimed the queue, and
                        // this call exits without running anything.
                        if (sink.state == 4) {
                            return@synchronized null
                        }
                        // count rises once per pass that claims the queue, not once per task.
                        sink.count++
                        sink.state = 4
                        started = true
                    }
                    val next = sink.queue.poll() as Runnable?
                    if (next == null) {
                        // state returns to 1 under the same lock that saw the queue empty.
                        sink.state = 1
                    }
                    next
                } ?: break
                // interrupted() clears the flag, so one task's interrupt cannot leak into the
                // next; the flags are OR-ed and restored once at the end.
                upstreamInterrupt = upstreamInterrupt or Thread.interrupted()
                try {
                    current.run()
                } catch (e: RuntimeException) {
                    LogUtil.log(TAG, "Exception while executing runnable $current", e)
                }
            }
        } catch (t: Throwable) {
            // The interrupt is restored before rethrowing, so callers still see it.
            if (upstreamInterrupt) Thread.currentThread().interrupt()
            throw t
        }
        if (upstreamInterrupt) Thread.currentThread().interrupt()
    }

    override fun run() {
        when (kind) {
            0 -> {
                val self = target as ServiceAdapter
                // getAndSet(null) lets only the first run remove the callback.
                if ((self.state as SessionDeleter).ref.getAndSet(null) != null) {
                    (self.primary as Handler)
                        .removeCallbacks(self.state as SessionDeleter)
                }
            }
            1 -> {
                try {
                    drainQueue()
                } catch (e: Error) {
                    val sink = target as EventSink
                    synchronized(sink.queue) {
                        sink.state = 1
                    }
                    throw e
                }
            }
            2 -> {
                (target as ListenableFuture<*>).cancel(true)
            }
            3 -> {
                val self = target as ComponentHolder
                self.primary = null
                self.tag = null
            }
            4 -> {
                (target as Function0<*>).invoke()
            }
            5 -> {
                val self = target as ReferenceCleaner
                // The loop has no exit condition; remove() blocks until a reference is enqueued.
                while (true) {
                    try {
                        self.process((self.queue as ReferenceQueue<*>).remove() as TrackedReference)
                    } catch (e: java.lang.InterruptedException) {
                        Thread.currentThread().interrupt()
                    }
                }
            }
            6 -> {
                val self = target as ImageReaderHolder
                // ignoreErrors works as a release-once flag and is set before release, so a second
                // run skips it.
                if (!self.ignoreErrors) {
                    HttpLogger.instance.log(4, "release http client")
                    self.ignoreErrors = true
                    (self.wrapped as ImageReaderSource).release()
                }
            }
            7 -> {
                (target as SubscriptionHolder).disposable.dispose()
            }
            8 -> {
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
                            // Scanning starts only with BLE present, a non-empty b and a scanner
                            // available.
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
                    // On SecurityException the repost delay switches to h.
                    BeaconLocationReceiver.g = BeaconLocationReceiver.h
                } catch (e: java.lang.NullPointerException) {
                    Logger2.error("BeaconLocationReceiver", e.message)
                } catch (e: Exception) {
                    Logger2.warn("BeaconLocationReceiver", e.message)
                }
                // Reposts after every pass, including after caught exceptions, with g as the delay
                // in milliseconds.
                BeaconLocationReceiver.l.postDelayed(
                    this, BeaconLocationReceiver.g.toLong())
            }
            9 -> {
                val controller = BeaconServiceController.getInstance()
                val self = target as BeaconServiceController
                if (self.bound) {

                    while (!(controller.pendingCommands as LinkedList<*>).isEmpty()) {
                        // A null poll is skipped, and the loop checks isEmpty again.
                        val command = (controller.pendingCommands as LinkedList<*>).poll() as Pair<*, *>?
                            ?: continue
                        val intValue = command.first as Int
                        if (intValue == 0) {
                            BeaconLocationReceiver.a()
                            val uuid = (command.second as BeaconIdentity).uuid
                            try {
                                // uuids are stored uppercased with the default locale, so lookups
                                // must uppercase the same way.
                                if (!BeaconLocationReceiver.n.contains(uuid.uppercase(Locale.getDefault()))) {
                                    BeaconLocationReceiver.n.add(uuid.uppercase(Locale.getDefault()))
                                    // b is rebuilt only when the set actually changed.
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
                                // A null receiver.a counts as empty.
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
                            }
                        }
                    }
                } else {
                    Logger2.warn("BeaconServiceController", "Beacon Service is not bound")
                }
            }
            10 -> {
                val self = target as ConnectionManager
                // Stops once the queue empties or ready turns false, both checked before each
                // task.
                while (!ConnectionManager.getInstance().processTask.isEmpty() &&
                    self.ready) {
                    try {
                        (ConnectionManager.getInstance()
                            .processTask
                            .take() as ContextTask)
                            .execute()
                    } catch (e: java.lang.InterruptedException) {
                        Logger2.warn("ConnectionManager", "Error retrieving task in mQueue")
                    }
                }
            }
            11 -> {
                val self = target as EventUpdateTask
                // A true extra skips delivery and leaves ImageWrapper.pending unchanged.
                if (self.extra as Boolean) return
                (self.payload as ConnectionManager).primaryListener.onResponse(
                    self.value as List<*>)
                // pending is cleared only after the listener returns normally.
                ImageWrapper.pending = false
            }
            12 -> {
                val self = target as RegisterOnServerHandler
                // Once the context is gone, registration is skipped.
                val ctx = self.contextRef.get() as Context? ?: return
                PushApi.registerOnServer(
                    ctx, OkCallback(ctx, self))
            }
            13 -> {
                (target as androidx.customview.widget.h_2).p(0)
            }
            14 -> {
                val self = target as Worker
                try {
                    val workerRegisterLambda = self.a()
                    self.e.i(workerRegisterLambda)
                } catch (t: java.lang.Throwable) {
                    self.e.j(t)
                }
            }
            15 -> {
                (target as DialogHost).dialog.dismiss()
            }
            16 -> {
                val self = target as SystemUiRestorer
                val viewRef = self.viewRef
                if (viewRef != null && viewRef.get() != null) {
                    (self.viewRef.get() as View).systemUiVisibility = self.visibility
                }
            }
            17 -> {
                val self = target as com.bumptech.glide.j
                self.c.h(self)
            }
            18 -> {
                try {
                    // c may be null; any exception from refresh is swallowed.
                    val c = RuntimeState.instance.contextRef.get() as Context?
                    (target as Inbox).refresh(c)
                } catch (e: java.lang.Exception) {
                }
            }
            19 -> {
                val self = target as ShotHolder
                self.callback.onQuickShotFailed(self.outputFile.absolutePath, self.failure)
            }
            20 -> {
                val self = target as ViewPager
                self.setScrollState(0)
                self.r()
            }
            21 -> {
                val self = target as SyncTask
                self.prepare()
                // Hosts are tried in order; the first accepted response ends the run through
                // return.
                for (ipURL in self.hosts as List<String>) {
                    val latention = self.maxLatencyMs
                    val logger = self.loggerHolder
                    // Setting SYNCING and checking the old value together skips this host while
                    // another sync is already SYNCING.
                    if (self.syncState.getAndSet(SyncState.SYNCING) !=
                        SyncState.SYNCING) {
                        val startTime = SystemClock.elapsedRealtime()
                        try {
                            val response = self.client.requestTime(ipURL, self.timeoutMs)

                            val sum = response.a + response.c
                            // Rejects a response whose computed time is negative, e.g. elapsed
                            // 5000, b 4000 and a + c of -2000 give -1000.
                            if (SystemClock.elapsedRealtime() - response.b + sum < 0) {
                                throw SyncException(
                                    "Invalid time " +
                                            (SystemClock.elapsedRealtime() - response.b + (response.a + response.c)) +
                                            " received from " + ipURL, 9)
                            }

                            // Latency counts from before the request, e.g. start 1000 and now 1300
                            // give 300 ms; above maxLatencyMs the response is dropped.
                            val get_latencia = SystemClock.elapsedRealtime() - startTime
                            if (get_latencia > latention) {
                                throw SyncException(
                                    "Ignoring response from $ipURL because the network latency " +
                                            "($get_latencia ms) is longer than the required value (${latention} ms", 9)
                            }
                            self.responseListener.onResponse(response)
                            return
                        } catch (t: java.lang.Throwable) {
                            LogDispatcher.log(
                                logger.logger as TaggedLogger, LogLevel.ERROR, LogTarget.MAINTAINER,
                                HostMessageSupplier(ipURL, 4), t, false, 48)
                        } finally {
                            // finally also runs after return, so state goes back to IDLE and
                            // lastSyncTime is stamped on success and failure alike.
                            self.syncState.set(SyncState.IDLE)
                            self.lastSyncTime.set(SystemClock.elapsedRealtime())
                        }
                    }
                }
            }
            22 -> {
                val self = target as AnimationHolder
                val recyclerView = self.target
                val helper = self.scroller
                if (self.animating) {
                    // The first frame after a start resets the ramp; stopTime -1 means no stop has
                    // been requested.
                    if (self.needsReset) {
                        self.needsReset = false
                        val currentAnimationTimeMillis =
                            AnimationUtils.currentAnimationTimeMillis()
                        helper.startTime = currentAnimationTimeMillis
                        helper.stopTime = -1L
                        helper.lastTime = currentAnimationTimeMillis
                        helper.stopValue = 0.5f
                    }
                    // Keeps scrolling until rampDownDuration has passed after stopTime, and only
                    // while shouldAnimate() agrees.
                    if ((helper.stopTime <= 0 ||
                                AnimationUtils.currentAnimationTimeMillis() <=
                                helper.stopTime + helper.rampDownDuration)
                        && self.shouldAnimate()) {
                        // A single ACTION_CANCEL (3) makes the view drop its in-progress touch
                        // before auto-scrolling.
                        if (self.needsCancel) {
                            self.needsCancel = false
                            val eventTime = SystemClock.uptimeMillis()
                            val cancel = MotionEvent.obtain(
                                eventTime, eventTime, 3, 0f, 0f, 0)
                            recyclerView.onTouchEvent(cancel)
                            cancel.recycle()
                        }
                        if (helper.lastTime == 0L) {
                            throw java.lang.RuntimeException(
                                "Cannot compute scroll delta before calling start()")
                        }
                        val currentAnimationTimeMillis2 =
                            AnimationUtils.currentAnimationTimeMillis()
                        val a2 = helper.valueAt(currentAnimationTimeMillis2)
                        val j = currentAnimationTimeMillis2 - helper.lastTime
                        helper.lastTime = currentAnimationTimeMillis2
                        // Delta is elapsed ms × (4a − 4a²) × velocity, e.g. a = 0.5, 16 ms and
                        // velocity 2 give 16 × 1 × 2 = 32.
                        val d2 = j.toFloat() * ((-4.0f * a2 * a2) + (4.0f * a2)) * helper.velocity
                        self.listTarget.scrollListBy(d2.toInt())
                        ViewCompat.postOnAnimation(recyclerView, this)
                    } else {
                        // Once past the ramp-down, or once shouldAnimate() is false, this stops
                        // and is not reposted.
                        self.animating = false
                    }
                }
            }
            23 -> {
                val self = target as FragmentHolder
                // The Helper is created only once and kept on later runs.
                if (self.authState.helper == null) {
                    self.authState.helper = Helper()
                }
            }
            24 -> {
                val self = target as FingerprintDialog
                val ctx = self.context
                // Without a context the help string cannot be loaded, so the reset is skipped.
                if (ctx == null) {
                    Log.w("FingerprintFragment", "Not resetting the dialog. Context is null.")
                } else {
                    self.dialogState.setPhase(1)
                    self.dialogState.setHelpText(ctx.getString(2131951911))
                }
            }
            else -> {
                // Any kind above 24 lands here.
                val self = target as DrawerHolder
                val drawerLayout = self.drawer
                val availableRange = self.dragHelper.edgeSize
                val gravity = self.gravity
                // Only exactly LEFT counts as start; every other gravity is handled as the right
                // side.
                val isStart = gravity == Gravity.LEFT

                val anchor = drawerLayout.findDrawer(
                    if (isStart) Gravity.LEFT else Gravity.RIGHT)
                var startX = 0

                if (isStart) {
                    // The start drawer peeks by edgeSize, e.g. width 300 and edgeSize 20 give
                    // startX -280.
                    startX = availableRange + (anchor?.let { -it.width } ?: 0)
                } else {
                    // The end drawer peeks from the right, e.g. layout width 1080 and edgeSize 20
                    // give 1060.
                    startX = drawerLayout.width - availableRange
                }

                // Peeks only when the drawer is unlocked (lock mode 0) and not already out past
                // startX.
                if (anchor != null &&
                    ((isStart && anchor.left < startX) || (!isStart && anchor.left > startX)) &&
                    drawerLayout.lockModeOf(anchor) == 0) {
                    val col_uuaid = anchor.layoutParams as SlidingDrawerLayout.LayoutParams
                    self.dragHelper.slideViewTo(anchor, startX, anchor.top)
                    col_uuaid.peeking = true
                    drawerLayout.invalidate()
                    val otherDrawer = drawerLayout.findDrawer(
                        if (gravity == Gravity.LEFT) Gravity.RIGHT else Gravity.LEFT)
                    if (otherDrawer != null) {
                        drawerLayout.closeDrawerView(otherDrawer, true)
                    }

                    // touchCanceled makes this happen once; every child gets a cancel, so none
                    // keeps tracking the gesture.
                    if (!drawerLayout.touchCanceled) {
                        val useMS = SystemClock.uptimeMillis()
                        val iL = MotionEvent.obtain(
                            useMS, useMS, MotionEvent.ACTION_CANCEL, 0.0f, 0.0f, 0)

                        for (i in 0 until drawerLayout.childCount) {
                            drawerLayout.getChildAt(i).dispatchTouchEvent(iL)
                        }
                        iL.recycle()
                        drawerLayout.touchCanceled = true
                    }
                }
            }
        }
    }

    companion object {
        private const val TAG = "SequentialExecutor"
    }
}
