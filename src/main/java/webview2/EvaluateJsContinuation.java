/*
 * Runs the fixed script once in the CoreWebView's inner WebView and never suspends. invoke uses
 * create to build a fresh copy bound to the given continuation, then runs it at once with Unit.
 * create copies the web view and the script and ignores the scope argument. invokeSuspend first
 * rethrows a failed resume value, so a failure never reaches the WebView, and then returns Unit.
 */
package webview2;

import com.cylanix.coremodules.webview.CoreWebView;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

// Coroutine body for evaluateJavascript call.
public final class EvaluateJsContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CoreWebView webView;
    public final String script;

    public EvaluateJsContinuation(CoreWebView coreWebView, String str, Continuation continuation) {
        super(2, continuation);
        this.webView = coreWebView;
        this.script = str;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new EvaluateJsContinuation(this.webView, this.script, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((EvaluateJsContinuation) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // Because the callback is null, whatever value the script produces is discarded.
        this.webView.webView.evaluateJavascript(this.script, null);
        return Unit.INSTANCE;
    }
}
