/*
 * Bridges a Choreographer frame callback to a suspended coroutine. When the frame arrives, doFrame
 * runs the stored block with the frame time in nanoseconds and resumes the continuation with the
 * block's return value, or with a failure result if the block throws.
 */
package app.compose;

import android.view.Choreographer;

import app.theme.CancellableHandle;

import kotlin.Result;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CancellableContinuation;

import kotlin.ResultKt;

/**
 * A frame callback which resumes a coroutine with the block's result for the delivered frame.
 */
public final class FrameCallbackAdapter implements Choreographer.FrameCallback {

    final Function1<Long, Object> block;
    final CancellableContinuation<Object> continuation;

    /**
     * The CancellableHandle is stored as the continuation; the argument order is continuation
     * first, block second.
     */
    public FrameCallbackAdapter(CancellableHandle cancellableContinuation, Function1 function1) {
        this.continuation = cancellableContinuation;
        this.block = function1;
    }

    @Override
    public final void doFrame(long frameTime) {
        Continuation<Object> continuation = this.continuation;
        FrameMarker marker = FrameMarker.INSTANCE;
        Function1<Long, Object> function1 = this.block;
        Object obj;
        // Catching Throwable keeps any exception from the block out of the Choreographer; the
        // coroutine rethrows it where it resumes.
        try {
            Result.Companion resultCompanion = Result.Companion;
            obj = function1.invoke(frameTime);
        } catch(Throwable e) {
            Result.Companion resultCompanion2 = Result.Companion;
            obj = ResultKt.createFailure(e);
        }
        continuation.resumeWith(obj);
    }
}
