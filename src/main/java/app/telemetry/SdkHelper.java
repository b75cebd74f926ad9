package app.telemetry;

import android.app.Activity;

import java.util.ArrayList;

import analytics.event.EventTracker;
import app.push.ActivityStateListener;
import ioc.CoreIoC;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

/**
 * The push SDK's activity registry: the activities alive (primary, filled as they are created and
 * emptied as they are destroyed), those started (secondary, kept by the lifecycle handler) and the
 * listeners of the app's lifecycle (data; null until the first one is added).
 *
 * Built with a locator, it is also the core helper that the account hub (CoreController, its modal
 * coroutines, CallbackHandler.buildWebView) and WalletEventLogger hold: the locator the services are
 * resolved from, the function given second (WalletEventLogger's JSON encoder, read as
 * jsonProvider; the hub's web-view factory, read as webViewFactory), the scope it runs in, and
 * the core log sink, the EventTracker registered on the locator (null while none is).
 */
public final class SdkHelper {

    private static SdkHelper instance2;

    private final CoreIoC coreIoC;
    private final Object jsonProvider;
    private final CoroutineScope scope;

    public SdkHelper() {
        this(null, null, null);
    }

    /** Runs on a Main scope of its own, as the hub's CoreController builds it. */
    public SdkHelper(CoreIoC coreIoC, Object jsonProvider) {
        this(coreIoC, jsonProvider, CoroutineScopeKt.MainScope());
    }

    public SdkHelper(CoreIoC coreIoC, Object jsonProvider, CoroutineScope scope) {
        this.coreIoC = coreIoC;
        this.jsonProvider = jsonProvider;
        this.scope = scope;
    }

    public CoreIoC getCoreIoC() {
        return coreIoC;
    }

    @SuppressWarnings("unchecked")
    public Function1<Object, Object> getJsonProvider() {
        return (Function1<Object, Object>) jsonProvider;
    }

    public Object getWebViewFactory() {
        return jsonProvider;
    }

    /** Looked up on every read, so a tracker registered later is found. */
    public EventTracker getLogSink() {
        return coreIoC == null ? null : coreIoC.resolve(EventTracker.class);
    }

    public ArrayList<ActivityStateListener> data;
    public final ArrayList<Activity> primary = new ArrayList<>();
    public final ArrayList<Activity> secondary = new ArrayList<>();

    public static synchronized SdkHelper getInstance2() {
        if (instance2 == null) instance2 = new SdkHelper();
        return instance2;
    }

    public void registerActivity(Activity activity) {
        if (activity != null && !primary.contains(activity)) {
            primary.add(activity);
        }
    }

    public void addListener(ActivityStateListener listener) {
        if (data == null) data = new ArrayList<>();
        if (listener != null && !data.contains(listener)) {
            data.add(listener);
        }
    }
}
