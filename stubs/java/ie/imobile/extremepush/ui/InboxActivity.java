// Stand-in for XtremePush's ie.imobile.extremepush.ui.InboxActivity (the vendor's push SDK screen,
// not served by any registry): shows the inbox that the push code saved from the server's inbox
// reply (the SHARED_INBOX push setting, an HTML page) in a web view, and closes with RESULT_OK.
package ie.imobile.extremepush.ui;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

import io.sentry.config.a_2;

public class InboxActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadDataWithBaseURL(a_2.Q(this), a_2.Y(this, "SHARED_INBOX", ""), "text/html", "UTF-8", null);
        setContentView(webView);
        setResult(RESULT_OK);
    }
}
