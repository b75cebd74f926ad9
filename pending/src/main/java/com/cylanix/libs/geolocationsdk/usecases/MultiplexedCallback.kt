package com.cylanix.libs.geolocationsdk.usecases

import Flows.FlowSubscriber
import Flows.LocationCallback
import Flows.Maybe
import Flows.Observable

import Functions.ObjectPredicate
import Functions.TriFunction

import Emitters.FlowEmitter

import Handlers.CompositeHandler

import Results.ResultCallback

import Futures.AsyncTransformer

import CameraPreview.PreviewFrameSource
import CameraPreview.TextureViewRenderer

import Dispatch.ScopeTask

import Listeners.SuccessAction

import android.graphics.Canvas
import android.net.Uri
import android.view.View

import androidx.compose.runtime.MutableState
import androidx.concurrent.futures.k_2
import androidx.concurrent.futures.l_2
import androidx.core.view.accessibility.AccessibilityViewCommand

import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer
import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.material.bottomsheet.BottomSheetDragHandleView
import com.google.android.material.canvas.CanvasCompat
import com.google.android.material.carousel.MaskableFrameLayout
import com.google.android.material.navigation.NavigationView
import com.google.common.util.concurrent.ListenableFuture
import com.telrofen.welcome_sdk.commons.ui.IncodeLottieAnimationView
import com.telrofen.welcome_sdk.commons.ui.checkbox.CheckboxRecyclerViewClickListener
import com.telrofen.welcome_sdk.ui.camera.selfie.SelfiePresenter
import com.telrofen.welcome_sdk.ui.id_capture.IdCaptureActivity
import com.telrofen.welcome_sdk.ui.intro.IntroActivity
import com.telrofen.welcome_sdk.ui.selfie_result.FaceMatchActivity
import com.telrofen.welcome_sdk.ui.tutorial.TutorialBackActivity
import com.telrofen.welcome_sdk.ui.tutorial.TutorialSelfieActivity
import com.salesforce.android.chat.ui.internal.chatfeed.ChatFeedTransferUIManager
import com.salesforce.android.chat.ui.internal.chatfeed.model.ChatBotTransferWaitingIndicator

import io.sentry.J0_2
import io.sentry.M1_2
import io.sentry.O0_2
import io.sentry.O_2
import io.sentry.P1_2
import io.sentry.R1_2
import io.sentry.S0_2
import io.sentry.V_2
import io.sentry.android.core.ActivityLifecycleIntegration
import io.sentry.android.core.M_2
import io.sentry.android.replay.capture.I_2
import io.sentry.android.replay.capture.q_2
import io.sentry.android.replay.capture.x_2
import io.sentry.cache.tape.h_2
import io.sentry.q1_2

import java.io.File
import java.io.IOException


/**
 * One callback object shared by many listener types: [dispatchId] picks the behaviour and
 * [target] is the object the behaviour acts on.
 */
class MultiplexedCallback(@JvmField val target: Any, @JvmField val dispatchId: Int) : ObjectPredicate, SynchronizationGuard.CriticalSection<Any?>, AccessibilityViewCommand, CanvasCompat.CanvasOperation, TriFunction, LocationCallback, ResultCallback, FlowSubscriber, IncodeLottieAnimationView.LottieAnimationEndListener, ChatBotTransferWaitingIndicator.OnCancelListener, AsyncTransformer, l_2, CheckboxRecyclerViewClickListener, R1_2, S0_2, io.sentry.util.e_2, O0_2, OnSuccessListener<Any?> {

    /**
     * Only the hub is kept; this routes it to case 21 of j(), which schedules case 22 on the
     * scope.
     */
    constructor(integration: ActivityLifecycleIntegration, hub: V_2) : this(hub, 21)

    override fun test(t: Any?): Boolean = ManualFlowUseCase.evaluate(target as ManualFlowCondition, t)

    override fun apply(t: Observable): Maybe = SelfiePresenter.H(target as SelfiePresenter, t)

    override fun apply(value: Any?): ListenableFuture<*> = (target as PreviewFrameSource).frameProvider.nextFrame()

    override fun a(value: J0_2) {
        (target as O_2).u(J0_2())
    }

    override fun onResult(value: Any?) {
        // Dispatch id 10 treats the value as a Uri for IdCaptureActivity. Any other id expects
        // target to be a MutableState holding a one-argument function, which receives the value.
        when (dispatchId) {
            10 -> IdCaptureActivity.q0(target as IdCaptureActivity, value as Uri?)
            else -> (target as MutableState<Function1<Any?, Unit>>).value.invoke(value)
        }
    }

    override fun apply(first: Any?, second: Any?, third: Any?): Any? {
        return com.telrofen.welcome_sdk.data.local.a.e.c.c_2.h(target as Function3<Any?, Any?, Any?, Any?>, first, second, third)
    }

    /**
     * The state is passed to q first. Then, if r.e is set, p() runs when r.d is false or y() is
     * true. Otherwise t() runs only when settings.a is set.
     */
    override fun e(state: P1_2) {
        (target as M1_2).run {
            q?.b(state)
            val settings = f
            if (r.e != null) {
                if (!r.d || y()) {
                    p()
                }
            } else if (settings.a) {
                t(settings.b, null)
            }
        }
    }

    /**
     * Ids 1 to 3 pick a store or the uploader. Every other id falls through to WorkInitializer.
     */
    override fun execute(): Any? = when (dispatchId) {
        1 -> (target as EventStore).cleanUp()
        2 -> (target as ClientHealthMetricsStore).loadClientMetrics()
        3 -> Uploader.c(target as Uploader)
        else -> WorkInitializer.a(target as WorkInitializer)
    }

    /**
     * Id 26 only reads the serializer. Every other id builds the breadcrumb queue for the scope
     * cache.
     */
    override fun f(): Any? {
        return when (dispatchId) {
            26 -> (target as io.sentry.cache.c_2).a.serializer
            else -> {
                val cache = target as io.sentry.cache.g_2
                val options = cache.a
                val cacheDir = io.sentry.cache.a_2.b(options, ".scope-cache")
                val queue: io.sentry.cache.tape.e_2
                // With no cache dir the breadcrumbs are not written to a file, but callers still
                // get a queue from tape.b().
                if (cacheDir == null) {
                    options.logger.e(q1_2.INFO, "Cache dir is not set, cannot store in scope cache")
                    queue = io.sentry.cache.tape.b()
                } else {
                    val breadcrumbsFile = File(cacheDir, "breadcrumbs.json")
                    // The first open reuses the existing breadcrumbs.json. An IOException here
                    // leads to one retry on a deleted, fresh file.
                    val fileQueue = try {
                        val maxBreadcrumbs = options.maxBreadcrumbs
                        val randomAccessFile = h_2.b(breadcrumbsFile)
                        try {
                            h_2(breadcrumbsFile, randomAccessFile, maxBreadcrumbs)
                        } catch (e: Throwable) {
                            // The file handle is closed before rethrowing, so a failed constructor
                            // does not leave it open.
                            randomAccessFile.close()
                            throw e
                        }
                    } catch (e: IOException) {
                        // The existing file could not be opened, so start over with a fresh one
                        try {
                            // The old file is deleted first, so the second attempt does not hit
                            // the same unreadable contents.
                            breadcrumbsFile.delete()
                            val maxBreadcrumbs = options.maxBreadcrumbs
                            val randomAccessFile = h_2.b(breadcrumbsFile)
                            try {
                                h_2(breadcrumbsFile, randomAccessFile, maxBreadcrumbs)
                            } catch (e2: Throwable) {
                                randomAccessFile.close()
                                throw e2
                            }
                        } catch (e2: IOException) {
                            options.logger.d(q1_2.ERROR, "Failed to create breadcrumbs queue", e2)
                            // When the retry also fails, the fallback queue is returned directly,
                            // without the d_2 wrapper.
                            return io.sentry.cache.tape.b()
                        }
                    }
                    queue = io.sentry.cache.tape.d_2(fileQueue, CompositeHandler(cache, 15))
                }
                queue
            }
        }
    }

    override fun g(completer: k_2): Any {
        (target as TextureViewRenderer).nextFrameCompleter.set(completer)
        return "textureViewImpl_waitForNextFrame"
    }

    override fun subscribe(emitter: FlowEmitter) {
        FaceMatchActivity.q0(target as FaceMatchActivity, emitter)
    }

    override fun j(scope: O_2) {
        when (dispatchId) {
            21 -> {
                (target as V_2).also {
                    scope.s(ScopeTask(22, it, scope))
                }
            }

            22 -> {
                (target as M_2).also {
                    val startTime = it.a
                    // A value of 0 means no start time yet. Only the first session that has a
                    // start value sets it, and later scopes never overwrite it.
                    if (startTime.get() == 0L) {
                        val session = scope.session
                        // Both the session and its c() value may be absent. In that case the start
                        // time stays 0.
                        if (session != null && session.c() != null) {
                            startTime.set(session.c().time)
                        }
                    }
                }
            }

            23 -> {
                (target as io.sentry.android.core.internal.gestures.f_2).also {
                    (scope.s(ScopeTask(27, it, scope)))
                }
            }

            24 -> {
                (target as x_2).also {
                    (scope.c(it.i()))
                }
            }

            else -> {
                (target as I_2).also {
                    scope.c(it.i())
                    val screen = scope.h()
                    val screenName = if (screen != null) screen.substringAfterLast('.', screen) else null
                    it.m.setValue(it, q_2.r[2], screenName)
                }
            }
        }
    }

    override fun onChatBotTransferCancelButtonSelected() {
        ChatFeedTransferUIManager.a(target as ChatFeedTransferUIManager)
    }

    override fun onClick(view: View, i: Int) {
        IntroActivity.r0(target as IntroActivity, view, i)
    }

    override fun onLottieAnimationEnd() {
        // Id 12 ends the back tutorial. Every other id ends the selfie tutorial.
        when (dispatchId) {
            12 -> TutorialBackActivity.r0(target as TutorialBackActivity)
            else -> TutorialSelfieActivity.q0(target as TutorialSelfieActivity)
        }
    }

    override fun onSuccess(value: Any?) {
        (target as SuccessAction).invoke(value)
    }

    override fun perform(view: View, arguments: AccessibilityViewCommand.CommandArguments?): Boolean = BottomSheetDragHandleView.a(target as BottomSheetDragHandleView, view)

    override fun run(canvas: Canvas) {
        // Id 6 draws the MaskableFrameLayout. Every other id draws the NavigationView.
        when(dispatchId) {
            6 -> MaskableFrameLayout.b(target as MaskableFrameLayout, canvas)
            else -> NavigationView.a(target as NavigationView, canvas)
        }
    }
}
