/*
 * Runs one of many unrelated small jobs, chosen by an integer opcode, and casts the untyped
 * receiver and argument to whatever that branch expects, so a mismatched pair throws
 * ClassCastException only when run() executes. Several branches create follow-up work: opcode 6
 * queues another DispatchTask with opcode 10 on the capture callbacks' executor, and opcodes 25,
 * 26 and the fallback build IndexedCallback or IndexedListener objects with their own indices. The
 * capture branches 6 to 8 call Threads.checkMainThread and test the session's aborted flag before
 * delivering anything. The surface branches 26 and 28 check that the renderer is initialized and
 * that the call is on its GL thread before creating textures.
 */
package app.enumswitch

import android.graphics.Bitmap
import android.graphics.SurfaceTexture
import android.util.Log
import android.view.Surface
import android.view.View
import androidx.camera.core.CameraX
import androidx.concurrent.futures.k_2
import androidx.concurrent.futures.n_2
import app.callbacks.IndexedCallback
import app.camera.CaptureFailure
import app.camera.CapturedImage
import app.camera.EventWriter
import app.camera.ImageReaderAdapter
import app.adapters.ImageReaderHolder
import app.camera.Releasable
import app.camera.SurfaceEvent
import app.camera.SurfaceRequest
import app.camera.SurfaceRequestHandler
import app.cameraimpl.ImageAvailableListener
import app.cameraimpl.ImmediateFuture
import app.cameraimpl.MessageTarget
import app.cameraimpl.ObservedValue
import app.cameraimpl.ObserverAdapter
import app.cameraimpl.ObserverRegistry
import app.cameraimpl.ResultListener
import app.cameraimpl.StateObserver
import app.capture.CaptureCallbackHolder
import app.capture.CaptureCoordinator
import app.capture.CaptureRequest
import app.capture.CaptureResultTask
import app.capture.CaptureSession
import app.checks.StateChecks
import app.checks.ValueSink
import app.dualprocessing.FrameCallback
import app.dualprocessing.VideoEncoder
import app.events.StoredEvent
import app.gl.GlUtils
import app.logging.LogLevel2
import app.logging.LogSource
import app.logsupport.InternalLogs
import app.dispatch3.OkCallback
import app.processing.OutputListener
import app.processing.RecordingSurface
import app.processing.TextureCallback
import app.processing.VideoRecorder
import app.session2.Session
import app.session2.SessionManager
import app.session.SessionTimeoutTask
import app.storage.BlobStore
import app.storage.OversizeWarning
import app.strictmode.FragmentStrictModeViolation
import app.support.CrashLogger
import app.tasks.IndexedListener
import app.tasks.QueuedTask
import app.threading.Threads
import com.evreren.mobile_sdk.EvreRenChallengeResult
import com.evreren.mobile_sdk.doctor_app.ui.PXDoctorActivity
import java.util.Objects
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Runnable that performs one of several small tasks, selected by [opcode],
 * on the given [receiver] and [argument].
 */
class DispatchTask(
    @JvmField val opcode: Int,
    @JvmField val receiver: Any?,
    @JvmField val argument: Any?
) : Runnable {
    override fun run() {
        when (opcode) {
            0 -> { // make the view visible and notify the activity
                val view = receiver as View
                val activity = argument as PXDoctorActivity
                // Full opacity is set before the activity call.
                view.alpha = 1.0f
                activity.b0(true, null)
            }
            1 -> { // hand the reader to the listener
                val mgr = receiver as ImageReaderHolder
                val listener = argument as ImageAvailableListener
                listener.onImageAvailable(mgr)
            }
            2 -> { // forward the completer to CameraX
                val service = receiver as CameraX
                @Suppress("UNCHECKED_CAST")
                val value = argument as k_2<Void>
                CameraX.b(service, value)
            }
            3 -> { // release the first resource and, if present, the second one
                val first = receiver as Releasable
                val second = argument as Releasable?
                first.release()
                second?.release()
            }
            4 -> { // hand the reader to the listener
                val sampler = receiver as ImageReaderAdapter
                val reader = argument as ImageAvailableListener
                reader.onImageAvailable(sampler)
            }
            5 -> { // pass the surface request to its handler
                val controller = receiver as SurfaceRequestHandler
                val listener = argument as SurfaceRequest
                controller.onSurfaceRequested(listener)
            }
            6 -> { // deliver a captured image, or close it if the session was aborted
                val request = receiver as CaptureRequest
                val image = argument as CapturedImage
                val session = request.session
                // The thread check runs before the aborted flag is read, for both the close path
                // and the delivery path.
                Threads.checkMainThread()
                // When the session is aborted no callback receives the image, so it is closed
                // here.
                if (session.aborted) {
                    image.close()
                } else {
                    // The check fails unless the captured future is already done, which enforces
                    // that the image-captured step comes before the final result.
                    StateChecks.checkState(
                        session.captureState.capturedFuture.isDone,
                        "onImageCaptured() must be called before onFinalResult()"
                    )
                    // The session is marked completed on this thread, before the callback is
                    // queued on a different executor.
                    session.markCompleted()
                    val callbacks = session.callbacks
                    // Delivery is queued again as opcode 10 on the callbacks' own executor, so
                    // onCaptureSuccess runs there and not on the main thread.
                    callbacks.executor().execute(DispatchTask(10, callbacks, image))
                }
            }
            7 -> { // deliver a bitmap unless the session was aborted
                val request = receiver as CaptureRequest
                val bitmap = argument as Bitmap
                val session = request.session
                Threads.checkMainThread()
                if (!session.aborted) {
                    val callbacks = session.callbacks
                    // Unlike opcodes 6 and 8, this path neither checks the captured future nor
                    // marks the session completed; CaptureResultTask receives 2 here, where the
                    // failure path passes 0.
                    callbacks.executor().execute(CaptureResultTask(callbacks, bitmap, 2))
                }
            }
            8 -> { // deliver a capture failure unless the session was aborted
                val request = receiver as CaptureRequest
                val exception = argument as CaptureFailure
                val session = request.session
                Threads.checkMainThread()
                // An aborted session swallows the failure without any callback.
                if (!session.aborted) {
                    StateChecks.checkState(
                        session.captureState.capturedFuture.isDone,
                        "onImageCaptured() must be called before onFinalResult()"
                    )
                    session.markCompleted()
                    Threads.checkMainThread()
                    val callbacks = session.callbacks
                    callbacks.executor().execute(CaptureResultTask(callbacks, exception, 0))
                }
            }
            9 -> { // forget a finished session
                val coordinator = receiver as CaptureCoordinator
                val session = argument as CaptureSession
                coordinator.pendingSessions.remove(session)
            }
            10 -> { // hand the image to the capture callback, which then owns and closes it
                val holder = receiver as CaptureCallbackHolder
                val image = argument as CapturedImage?
                Objects.requireNonNull(holder.callback()).onCaptureSuccess(Objects.requireNonNull(image))
            }
            11 -> { // serialize an event and write it unless it exceeds the size limit
                val cc = receiver as EventWriter
                val element = argument as StoredEvent
                val s = cc.primary as BlobStore
                // A null serialization result means the event is neither written nor reported as
                // oversized.
                val serialized = CrashLogger.serialize(s.serializer, element, s.internalLogger)
                if (serialized != null) {
                    // Holding the store's monitor keeps the size check, file lookup and write for
                    // one event from interleaving with any other block synchronized on the same
                    // store.
                    synchronized(s) {
                        val size = serialized.size
                        // The limit is 524288 bytes (512 KiB): a payload of exactly 524288 bytes
                        // is written, while 524289 bytes is logged as an OversizeWarning and
                        // dropped.
                        if (size > 524288L) {
                            InternalLogs.log(s.internalLogger, LogLevel2.ERROR,
                                listOf(*arrayOf(LogSource.USER, LogSource.TELEMETRY)),
                                OversizeWarning(size, 0, s), null, 56)
                        } else {
                            // If no writable file is returned, the event is dropped without
                            // logging.
                            val file = s.fileOrchestrator.writableFile()
                            if (file != null) {
                                s.fileWriter.write(file, serialized, false)
                            }
                        }
                    }
                }
            }
            12 -> { // remove an observer and reset the registry once none are left
                val cc = receiver as ObserverRegistry
                val observer = argument as StateObserver
                // Removal and the emptiness check share one lock, so no other holder of the lock
                // can add an observer between the two steps.
                synchronized(cc.lock) {
                    cc.observers.remove(observer)
                    if (cc.observers.isEmpty()) {
                        // completer is called with null before completer and future are both
                        // cleared; the !! throws if completer is already null when the last
                        // observer leaves.
                        cc.completer!!.b(null)
                        cc.completer = null
                        cc.future = null
                    }
                }
            }
            13 -> { // pass the future's value to the listener, or report the error
                val future = receiver as ImmediateFuture
                val listener = argument as ResultListener
                try {
                    // Both checked exceptions go to onError, including any that onResult itself
                    // throws; any other exception propagates out of run.
                    val img = future.result.value
                    listener.onResult(img)
                } catch (e: java.util.concurrent.ExecutionException) {
                    listener.onError(e)
                } catch (e: InterruptedException) {
                    listener.onError(e)
                }
            }
            14 -> { // deliver the message to its target
                val source = receiver as MessageTarget
                val message = argument as String
                MessageTarget.deliver(source, message)
            }
            15 -> { // observable.removeObserver(observer)
                val obj = receiver as OkCallback
                val observer = argument as ObserverAdapter
                @Suppress("UNCHECKED_CAST")
                val obs = obj.target as androidx.lifecycle.M_2<Any?>
                obs.j(observer)
            }
            16 -> { // complete with the observable's current value
                val obj = receiver as OkCallback
                @Suppress("UNCHECKED_CAST")
                val completer = argument as k_2<Any?>
                @Suppress("UNCHECKED_CAST")
                val obs = obj.target as androidx.lifecycle.M_2<Any?>
                val event = obs.d() as ObservedValue?
                if (event == null) {
                    // When no value is present, the completer receives an IllegalStateException
                    // instead of a value.
                    completer.c(IllegalStateException("Observable has not yet been initialized with a value."))
                } else {
                    completer.b(event.value)
                }
            }
            17 -> { // forward the value while the adapter is active
                val adapter = receiver as ObserverAdapter
                val event = argument as ObservedValue?
                if (adapter.active.get()) {
                    adapter.delegate.onChanged(event!!.value)
                }
            }
            18 -> { // run the task, then count down the latch
                val task = receiver as QueuedTask
                val onComplete = argument as java.util.concurrent.CountDownLatch
                // The finally block counts the latch down even when the task throws, so a waiting
                // thread is released; the task's exception still propagates.
                try {
                    task.run()
                } finally {
                    onComplete.countDown()
                }
            }
            19 -> { // log the violation and throw it
                val format = receiver as String
                val violation = argument as FragmentStrictModeViolation
                // The violation is logged at error level together with the format text, then
                // rethrown, which ends this run with that exception.
                Log.e("FragmentStrictMode", "Policy violation with PENALTY_DEATH in $format", violation)
                throw violation
            }
            20 -> { // completer.b(null); future.cancel(true)
                @Suppress("UNCHECKED_CAST")
                val completer = receiver as k_2<Any?>
                val downstream = argument as n_2<*>
                completer.b(null)
                downstream.cancel(true)
            }
            21 -> { // notify the session manager if the session has a delegate
                val session = receiver as Session
                val sessionPredicate = argument as Session
                // The shared manager is notified only when the receiver has a delegate; without
                // one, nothing happens.
                if (session.delegate != null) {
                    SessionManager.shared.notifySessionChanged()
                }
            }
            22 -> { // report the challenge result to the callback
                // Only an explicit true maps to SOLVED; false and null both report CANCELLED, and
                // a null callback skips reporting entirely.
                @Suppress("UNCHECKED_CAST")
                val callback = receiver as ((EvreRenChallengeResult) -> Unit)?
                val boolean = argument as Boolean?
                callback?.invoke(
                    if (boolean == true) EvreRenChallengeResult.SOLVED
                    else EvreRenChallengeResult.CANCELLED
                )
            }
            23 -> { // schedule a timer task after a delay
                val timer = receiver as java.util.Timer
                val session = argument as Session
                // Timer.schedule with a delay runs the SessionTimeoutTask once, 5000 ms (five
                // seconds) after this runs, on the timer's own thread.
                timer.schedule(SessionTimeoutTask(session, 0), 5000L)
            }
            // The listener is appended to the recorder's outputListeners without any check for
            // duplicates here.
            24 -> {
                (receiver as VideoRecorder).outputListeners.add(argument as OutputListener)
            }
            25 -> { // create the output surface and register it with the renderer
                val cc = receiver as VideoRecorder
                val surface = argument as RecordingSurface
                // The surface is acquired on the GL executor with an IndexedCallback of index 1;
                // the fallback branch does the same for VideoEncoder with index 2.
                val inputSurface = surface.acquireSurface(cc.glExecutor, IndexedCallback(1, cc, surface))
                cc.renderer.registerOutputSurface(inputSurface)
                // The map links each RecordingSurface to the surface registered with the renderer,
                // keyed by the recording surface.
                cc.outputSurfaces[surface] = inputSurface
            }
            26 -> { // provide an input surface backed by the renderer's texture
                val recorder = receiver as VideoRecorder
                val image = argument as SurfaceRequest
                // The count rises before the GL checks, so it is incremented even if a check below
                // throws.
                recorder.inputSurfaceCount++
                val sc = recorder.renderer
                // Both checks run before the texture id is read, so an uninitialized renderer or a
                // call off the GL thread fails before any SurfaceTexture is created.
                GlUtils.checkInitialized(sc.initialized as AtomicBoolean, true)
                GlUtils.checkGlThread(sc.glThread as Thread)
                val texture = sc.inputTextureId
                val surfaceTexture = SurfaceTexture(texture)
                // The default buffer takes the requested resolution; for example, a 1280x720
                // request yields a 1280x720 buffer.
                surfaceTexture.setDefaultBufferSize(
                    image.resolution().width, image.resolution().height
                )
                val surface = Surface(surfaceTexture)
                val cb = IndexedListener(6, recorder, image)
                val executor = recorder.glExecutor
                // The transformation listener and the surface callback are both bound to the
                // recorder's GL executor.
                image.setTransformationListener(executor, cb)
                val textureCallback = TextureCallback(recorder, image, surfaceTexture, surface)
                image.provideSurface(surface, executor, textureCallback)
                // Frame-available events are sent to the recorder through glHandler.
                surfaceTexture.setOnFrameAvailableListener(recorder, recorder.glHandler)
            }
            27 -> { // pass a surface event to the consumer held in the reference
                val surface = receiver as RecordingSurface
                @Suppress("UNCHECKED_CAST")
                val set = argument as java.util.concurrent.atomic.AtomicReference<Any>
                @Suppress("UNCHECKED_CAST")
                val sink = set.get() as ValueSink<SurfaceEvent>
                // The reference is read when this runs, so the consumer stored at that moment
                // receives the event; an empty reference makes the cast throw.
                sink.accept(SurfaceEvent(surface))
            }
            28 -> { // provide a primary or secondary input surface
                val encoder = receiver as VideoEncoder
                val image = argument as SurfaceRequest
                encoder.inputSurfaceCount++
                val sc = encoder.renderer
                val flag = image.isPrimary()
                GlUtils.checkInitialized(sc.initialized as AtomicBoolean, true)
                GlUtils.checkGlThread(sc.glThread as Thread)
                // A primary request samples primaryTextureId and every other request samples
                // secondaryTextureId; for example, isPrimary false selects the secondary texture
                // and stores the result in secondarySurfaceTexture.
                val texture = if (flag) sc.primaryTextureId else sc.secondaryTextureId
                val surfaceTexture = SurfaceTexture(texture)
                surfaceTexture.setDefaultBufferSize(
                    image.resolution().width, image.resolution().height
                )
                val surface = Surface(surfaceTexture)
                val textureCallback = FrameCallback(encoder, surfaceTexture, surface)
                image.provideSurface(surface, encoder.glExecutor, textureCallback)
                // Only the secondary SurfaceTexture gets a frame-available listener in this
                // branch; the primary one is only stored on the encoder.
                if (image.isPrimary()) {
                    encoder.primarySurfaceTexture = surfaceTexture
                } else {
                    encoder.secondarySurfaceTexture = surfaceTexture
                    surfaceTexture.setOnFrameAvailableListener(encoder, encoder.glHandler)
                }
            }
            else -> { // create the output surface and register it with the renderer
                // Every opcode not matched above, including values past 28 and negative ones,
                // reaches this branch and casts the receiver to VideoEncoder, mirroring opcode 25
                // with callback index 2.
                val encoder = receiver as VideoEncoder
                val surface = argument as RecordingSurface
                val inputSurface = surface.acquireSurface(encoder.glExecutor, IndexedCallback(2, encoder, surface))
                encoder.renderer.registerOutputSurface(inputSurface)
                encoder.outputSurfaces[surface] = inputSurface
            }
        }
    }
}
