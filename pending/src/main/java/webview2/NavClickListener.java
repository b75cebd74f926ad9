/*
 * Passes each click, together with the clicked view, to one of two static handlers on the held
 * CoreWebView, chosen by kind.
 */
package webview2;

import android.view.View;

import com.cylanix.coremodules.webview.CoreWebView;

public final class NavClickListener implements View.OnClickListener {
    // 0 handles the back button, anything else the forward button.
    public final int kind;
    public final CoreWebView webView;

    public NavClickListener(CoreWebView coreWebView, int i) {
        this.kind = i;
        this.webView = coreWebView;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                CoreWebView.onBackClick$lambda$17(this.webView, view);
                return;
            // Any kind other than 0, such as 1 or 2, ends up here at the forward handler.
            default:
                CoreWebView.onForwardClick$lambda$20(this.webView, view);
                return;
        }
    }
}
