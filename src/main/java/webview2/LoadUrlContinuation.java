/*
 * Loads a URL string into the CoreWebView's inner WebView without suspending. create builds a new
 * instance for the given continuation and stores its first argument in L$0. invoke casts its first
 * argument to String, so an argument that is not a String throws ClassCastException before create
 * runs, and then runs invokeSuspend at once with Unit. invokeSuspend rethrows a failed resume
 * value before reading the URL back from L$0.
 */
package webview2;

import com.cylanix.coremodules.webview.CoreWebView;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

// Coroutine body for loading a URL.
public final class LoadUrlContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object L$0;
    public final CoreWebView webView;

    public LoadUrlContinuation(CoreWebView coreWebView, Continuation continuation) {
        super(2, continuation);
        this.webView = coreWebView;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        LoadUrlContinuation loadUrlContinuation = new LoadUrlContinuation(this.webView, continuation);
        loadUrlContinuation.L$0 = obj;
        return loadUrlContinuation;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LoadUrlContinuation) create((String) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        String str = (String) this.L$0;
        this.webView.webView.loadUrl(str);
        return Unit.INSTANCE;
    }
}
