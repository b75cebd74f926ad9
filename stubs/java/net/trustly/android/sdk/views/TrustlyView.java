// Stand-in for the Trustly Android SDK's net.trustly.android.sdk.views.TrustlyView (the vendor's
// payment view, not served by any registry), with only the members that LightboxActivity uses under
// the SDK's shrunk names. It is a plain view holding a web view that loads what the caller posts to
// it; when that web view is sent to the return URL (g) or the cancel URL (h), it hands the URL's
// query parameters to the handler for it (e or f) through the handler's onTrustlyResult(view, data),
// the callback's method under the name the app's handlers (TrustlyResultHandler) give it.
package net.trustly.android.sdk.views;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import java.util.HashMap;
import java.util.Random;

public class TrustlyView extends FrameLayout {

    /** The session's group, sent to the server as "grp". */
    public static Integer j = new Random().nextInt(100);

    /** Set for the local environment (web contents debugging on). */
    public static boolean i;

    /** The view's state, set by the caller. */
    public int a;

    /** The web view that the payment pages go in. */
    public final WebView b;

    /** The environment used when the establish data names none (null: production). */
    public String c;

    /** The establish data that is sent to the server. */
    public HashMap<String, String> d = new HashMap<>();

    /** The handler for a finished flow and the handler for a cancelled one. */
    public Object e;
    public Object f;

    /** The return and cancel URLs that the view watches for. */
    public String g = "msdk://return";
    public String h = "msdk://cancel";

    public TrustlyView(Context context) {
        this(context, null);
    }

    public TrustlyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        b = new WebView(context);
        addView(b, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        b.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return shouldOverrideUrlLoading(view, request.getUrl().toString());
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Object handler = url.startsWith(g) ? e : url.startsWith(h) ? f : null;
                if (handler == null) return false;
                Uri uri = Uri.parse(url);
                HashMap<String, String> data = new HashMap<>();
                for (String name : uri.getQueryParameterNames()) data.put(name, uri.getQueryParameter(name));
                try {
                    handler.getClass().getMethod("onTrustlyResult", Object.class, HashMap.class).invoke(handler, TrustlyView.this, data);
                } catch (ReflectiveOperationException ex) {
                    throw new IllegalStateException(ex);
                }
                return true;
            }
        });
    }
}
