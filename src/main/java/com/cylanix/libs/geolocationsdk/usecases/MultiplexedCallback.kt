/*
 * Lets one object stand in for many unrelated listener, callback and functional interfaces, each
 * taking the call and routing it to a behaviour that acts on target. Where an interface serves
 * several behaviours, dispatchId selects one in a when branch, and any unlisted id falls to the
 * else branch. Most behaviours either call target directly as a function or store, or reach a
 * named method by reflection through the two companion helpers. A caller must pair dispatchId with
 * a target of the class its branch casts to, or the call fails with ClassCastException.
 */
package com.cylanix.libs.geolocationsdk.usecases

import io.reactivex.rxjava3.core.CompletableOnSubscribe as FlowSubscriber


import io.reactivex.rxjava3.core.CompletableEmitter as FlowEmitter





import Dispatch.ScopeTask

import app.reflect.LibraryMembers

import android.graphics.Canvas
import android.net.Uri
import android.view.View

import androidx.compose.runtime.MutableState
import androidx.concurrent.futures.CallbackToFutureAdapter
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
import com.salesforce.android.chat.ui.internal.chatfeed.ChatFeedTransferUIManager
import com.salesforce.android.chat.ui.internal.chatfeed.model.ChatBotTransferWaitingIndicator

import io.sentry.PropagationContext as J0_2
import io.sentry.SentryTracer as M1_2
import io.sentry.Scope.IWithPropagationContext as O0_2
import io.sentry.IScope as O_2
import io.sentry.Span as P1_2
import io.sentry.ScopeCallback as S0_2
import io.sentry.ITransaction as V_2
import io.sentry.android.core.ActivityLifecycleIntegration
import io.sentry.android.replay.capture.SessionCaptureStrategy as I_2
import io.sentry.android.replay.capture.BufferCaptureStrategy as x_2
import io.sentry.cache.PersistingScopeObserver
import io.sentry.util.LazyEvaluator



private typealias ObjectPredicate = io.reactivex.functions.Predicate<Any>
private typealias ManualFlowCondition = (Any?) -> Boolean
private typealias TriFunction = io.reactivex.functions.Function3<Any, Any, Any, Any>
private typealias Observable = io.reactivex.rxjava3.core.Observable<Any>
private typealias Maybe = io.reactivex.rxjava3.core.Maybe<Any>
/**
 * An ObservableConverter from Observable<Any> to Maybe; the apply(Observable) override below
 * supplies its conversion.
 */
private typealias LocationCallback = io.reactivex.rxjava3.core.ObservableConverter<Any, Maybe>
private typealias ResultCallback = androidx.activity.result.ActivityResultCallback<Any?>
private typealias AsyncTransformer = androidx.camera.core.impl.utils.futures.AsyncFunction<Any?, Any?>
private typealias l_2 = CallbackToFutureAdapter.Resolver<Any?>
private typealias k_2 = CallbackToFutureAdapter.Completer<Any?>
private typealias SuccessAction = (Any?) -> Unit

/**
 * One callback object shared by many listener types: [dispatchId] picks the behaviour and
 * [target] is the object the behaviour acts on.
 */
class MultiplexedCallback(@JvmField val target: Any, @JvmField val dispatchId: Int) : ObjectPredicate, SynchronizationGuard.CriticalSection<Any?>, AccessibilityViewCommand, CanvasCompat.CanvasOperation, TriFunction, LocationCallback, ResultCallback, FlowSubscriber, IncodeLottieAnimationView.LottieAnimationEndListener, ChatBotTransferWaitingIndicator.OnCancelListener, AsyncTransformer, l_2, CheckboxRecyclerViewClickListener, S0_2, LazyEvaluator.Evaluator<Any>, O0_2, OnSuccessListener<Any?> {

    /**
     * The integration argument is not kept: the hub becomes target, and id 21 sends run(scope)
     * into its withTransaction branch.
     */
    constructor(integration: ActivityLifecycleIntegration, hub: V_2) : this(hub, 21)

    /**
     * target must be a (Any?) -> Boolean; the predicate's answer is simply that function's result
     * for t.
     */
    override fun test(t: Any): Boolean = (target as ManualFlowCondition).invoke(t)

    /**
     * Calls the static H on SelfiePresenter with target and the upstream Observable, and casts its
     * result to Maybe.
     */
    override fun apply(t: Observable): Maybe = callStatic("com.telrofen.welcome_sdk.ui.camera.selfie.SelfiePresenter", "H", target, io.reactivex.rxjava3.core.Observable::class.java, t) as Maybe

    // CameraX PreviewStreamStateObserver's next-frame step (its private lambda) runs this body.
    override fun apply(value: Any?): ListenableFuture<Any?> =
        callDeclared("androidx.camera.view.PreviewStreamStateObserver", "lambda\$startPreviewStreamStateFlow\$0", target, Void::class.java, value) as ListenableFuture<Any?>

    /**
     * The scope's propagation context is replaced with a newly constructed one rather than the
     * value passed in.
     */
    override fun accept(value: J0_2) {
        (target as O_2).setPropagationContext(J0_2())
    }

    /**
     * Id 10 passes the result to IdCaptureActivity's static q0 as a nullable Uri. Otherwise target
     * is a MutableState holding a function, and its current value is read at each call, so a later
     * assignment to the state is picked up.
     */
    override fun onActivityResult(value: Any?) {
        when (dispatchId) {
            10 -> callStatic("com.telrofen.welcome_sdk.ui.id_capture.IdCaptureActivity", "q0", target, Uri::class.java, value as Uri?)
            else -> (target as MutableState<Function1<Any?, Unit>>).value.invoke(value)
        }
    }

    /**
     * Bridges the RxJava Function3 onto a Kotlin Function3 held in target, passing the three
     * arguments in order.
     */
    override fun apply(first: Any, second: Any, third: Any): Any {
        return (target as Function3<Any, Any, Any, Any>).invoke(first, second, third)
    }

    /**
     * The state is passed to q first. Then, if r.e is set, p() runs when r.d is false or y() is
     * true. Otherwise t() runs only when settings.a is set.
     * Sentry's SentryTracer runs this body (its span-finished lambda; the callback interface is
     * package-private, so this is a plain function).
     */
    fun e(state: P1_2) {
        // The cast to SentryTracer runs first, so a target of any other type fails here before any
        // reflective lookup.
        callDeclared("io.sentry.SentryTracer", "lambda\$createChild\$3", target as M1_2, P1_2::class.java, state)
    }

    /**
     * Ids 1 and 2 call the stores directly and 3 runs Uploader's lambda; every other id, including
     * 0, runs WorkInitializer's lambda.
     */
    override fun execute(): Any? = when (dispatchId) {
        1 -> (target as EventStore).cleanUp()
        2 -> (target as ClientHealthMetricsStore).loadClientMetrics()
        3 -> callDeclared(Uploader::class.java.name, "lambda\$logAndUpdateState\$6", target as Uploader)
        else -> callDeclared(WorkInitializer::class.java.name, "lambda\$ensureContextsScheduled\$0", target as WorkInitializer)
    }

    /**
     * The !! makes a null result from the reflective call throw NullPointerException, because this
     * evaluator must return a non-null Any.
     */
    override fun evaluate(): Any {
        return when (dispatchId) {
            // Sentry's CacheStrategy and PersistingScopeObserver run these bodies (their private
            // lazy evaluators).
            26 -> callDeclared("io.sentry.cache.CacheStrategy", "lambda\$new\$0", target)!!
            else -> callDeclared(PersistingScopeObserver::class.java.name, "lambda\$new\$0", target as PersistingScopeObserver)!!
        }
    }

    // CameraX TextureViewImplementation's waitForNextFrame resolver (its private lambda) runs this body.
    override fun attachCompleter(completer: k_2): Any? =
        callDeclared("androidx.camera.view.TextureViewImplementation", "lambda\$waitForNextFrame\$3", target, CallbackToFutureAdapter.Completer::class.java, completer)

    /**
     * Calls FaceMatchActivity's static q0 with target and the emitter, so q0 decides when the
     * Completable completes or errors.
     */
    override fun subscribe(emitter: FlowEmitter) {
        callStatic("com.telrofen.welcome_sdk.ui.selfie_result.FaceMatchActivity", "q0", target, FlowEmitter::class.java, emitter)
    }

    /**
     * Id 21 expects an ITransaction target and the others expect the matching Sentry class; ids
     * other than 21 to 24 run the session strategy's start lambda.
     */
    override fun run(scope: O_2) {
        when (dispatchId) {
            21 -> {
                (target as V_2).also {
                    // Hands withTransaction a ScopeTask built from 22, the transaction and this
                    // same scope.
                    scope.withTransaction(ScopeTask(22, it, scope))
                }
            }

            // Sentry's own scope callbacks run these bodies: LifecycleWatcher's session start,
            // SentryGestureListener's stopTracing, the replay strategies' start/captureReplay.
            22 -> callDeclared("io.sentry.android.core.LifecycleWatcher", "lambda\$startSession\$0", target, O_2::class.java, scope)

            23 -> callDeclared(io.sentry.android.core.internal.gestures.SentryGestureListener::class.java.name, "lambda\$stopTracing\$1", target, O_2::class.java, scope)

            // These Kotlin-generated static lambdas are looked up with an explicit parameter list
            // of (strategy class, IScope), then called with target and the scope.
            24 -> LibraryMembers.callStatic(x_2::class.java, "captureReplay\$lambda\$1", arrayOf(x_2::class.java, O_2::class.java), target as x_2, scope)

            else -> LibraryMembers.callStatic(I_2::class.java, "start\$lambda\$0", arrayOf(I_2::class.java, O_2::class.java), target as I_2, scope)
        }
    }

    /**
     * Calls ChatFeedTransferUIManager's static a with target.
     */
    override fun onChatBotTransferCancelButtonSelected() {
        ChatFeedTransferUIManager.a(target as ChatFeedTransferUIManager)
    }

    /**
     * Int::class.javaPrimitiveType matches an int parameter, so the lookup finds r0(IntroActivity,
     * View, int) rather than a boxed Integer overload.
     */
    override fun onClick(view: View, i: Int) {
        LibraryMembers.type("com.telrofen.welcome_sdk.ui.intro.IntroActivity").let { LibraryMembers.callStatic(it, "r0", arrayOf(it, View::class.java, Int::class.javaPrimitiveType), target, view, i) }
    }

    /**
     * Id 12 calls TutorialBackActivity's r0; any other id calls TutorialSelfieActivity's q0. In
     * both cases target is the only argument.
     */
    override fun onLottieAnimationEnd() {
        when (dispatchId) {
            12 -> callStatic("com.telrofen.welcome_sdk.ui.tutorial.TutorialBackActivity", "r0", target)
            else -> callStatic("com.telrofen.welcome_sdk.ui.tutorial.TutorialSelfieActivity", "q0", target)
        }
    }

    /**
     * target must be a (Any?) -> Unit; the success value is passed straight to it.
     */
    override fun onSuccess(value: Any?) {
        (target as SuccessAction).invoke(value)
    }

    /**
     * The lambda's return is cast to Boolean and reported as whether the accessibility action was
     * handled.
     */
    override fun perform(view: View, arguments: AccessibilityViewCommand.CommandArguments?): Boolean =
        callDeclared(BottomSheetDragHandleView::class.java.name, "lambda\$onBottomSheetStateChanged\$0", target as BottomSheetDragHandleView, View::class.java, view, AccessibilityViewCommand.CommandArguments::class.java, arguments) as Boolean

    /**
     * Id 6 runs MaskableFrameLayout's draw lambda; every other id runs NavigationView's.
     */
    override fun run(canvas: Canvas) {
        when(dispatchId) {
            6 -> callDeclared(MaskableFrameLayout::class.java.name, "lambda\$dispatchDraw\$1", target as MaskableFrameLayout, Canvas::class.java, canvas)
            else -> callDeclared(NavigationView::class.java.name, "lambda\$dispatchDraw\$0", target as NavigationView, Canvas::class.java, canvas)
        }
    }

    /**
     * Both helpers take typedArgs as alternating pairs of parameter Class and argument value.
     */
    private companion object {
        // Identity-SDK screens absent from the tree are reached by name, as ClickDispatcher does.
        fun callStatic(className: String, methodName: String, target: Any, vararg typedArgs: Any?): Any? {
            // Resolves the owner class by name at runtime through LibraryMembers.
            val owner = LibraryMembers.type(className)
            // Adds the owner class ahead of the even-index entries; for (Uri::class.java, uri) the
            // types become [IdCaptureActivity, Uri].
            val types = listOf<Class<*>>(owner) + typedArgs.filterIndexed { i, _ -> i % 2 == 0 }.map { it as Class<*> }
            // owner.cast puts target first and fails with ClassCastException if target is not the
            // owner; the odd-index values follow, so the args become [target, uri].
            val args = listOf<Any?>(owner.cast(target)) + typedArgs.filterIndexed { i, _ -> i % 2 == 1 }
            return LibraryMembers.callStatic(owner, methodName, types.toTypedArray(), *args.toTypedArray())
        }

        // Kinds that copy a library's own private lambdas run that lambda on the target.
        fun callDeclared(className: String, methodName: String, target: Any, vararg typedArgs: Any?): Any? {
            // The even-index classes form the exact signature for getDeclaredMethod, which throws
            // NoSuchMethodException if the method does not declare them exactly.
            val types = typedArgs.filterIndexed { i, _ -> i % 2 == 0 }.map { it as Class<*> }.toTypedArray()
            val method = LibraryMembers.type(className).getDeclaredMethod(methodName, *types)
            // Allows a private declared method to be invoked.
            method.isAccessible = true
            return try {
                // Invokes the method on target as the receiver, with the odd-index values as its
                // arguments.
                method.invoke(target, *typedArgs.filterIndexed { i, _ -> i % 2 == 1 }.toTypedArray())
            } catch (e: java.lang.reflect.InvocationTargetException) {
                // Rethrows the method's own exception instead of the reflection wrapper, so
                // callers see the same error a direct call would raise.
                throw e.cause ?: e
            }
        }
    }
}
