/*
 * Suspend lambda of two arguments that writes a received string into the toolbar title of the
 * fragment's binding. invoke builds a fresh copy through create that holds the string, then runs
 * its body at once; the body never suspends and returns Unit.
 */
package app.modal2;

import android.widget.TextView;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import databinding.ToolbarBinding;

public final class TextUpdateContinuation extends SuspendLambda implements Function2<Object, Object, Object> {

    public Object text;

    public final ToolbarFragment fragment;

    public TextUpdateContinuation(ToolbarFragment toolbarFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = toolbarFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        TextUpdateContinuation textUpdateContinuation = new TextUpdateContinuation(this.fragment, continuation);
        // Each run gets its own copy, so the text of one emission is never seen by another.
        textUpdateContinuation.text = obj;
        return textUpdateContinuation;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((TextUpdateContinuation) create((String) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows when the resumed value is a failure, before any view is touched.
        ResultKt.throwOnFailure(obj);
        String str = (String) this.text;
        ToolbarBinding toolbarBinding = this.fragment.binding;
        // With no binding or no title view, the text is dropped and the call still returns Unit.
        if (toolbarBinding != null) {
            TextView textView = toolbarBinding.title;
            if (textView != null) {
                textView.setText(str);
            }
        }
        return Unit.INSTANCE;
    }
}
