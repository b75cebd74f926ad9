/*
 * Applies each emitted value to one part of the CoreWebView, with kind, chosen at construction,
 * deciding both the part and the type the value must have. A value of the wrong type throws
 * ClassCastException, and a null Boolean or Number throws NullPointerException. emit never
 * suspends and always returns Unit.
 */
package webview2;

import com.cylanix.coremodules.webview.CoreWebView;

import java.util.Set;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;
import webbridge.CapabilitiesBridge;

/**
 * Collector implementation to collect the current flow values in the webview
 */
public final class WebViewStateCollector implements FlowCollector {
    public final int kind;
    public final CoreWebView webView;

    public WebViewStateCollector(CoreWebView coreWebView, int i) {
        this.kind = i;
        this.webView = coreWebView;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        CoreWebView coreWebView = this.webView;
        switch (i) {
            case 0:
                Set set = (Set) value;
                // All handlers in the old set are removed before the new set is stored and its
                // handlers are added, so a handler that is in both sets gets removed and then
                // added back.
                for (CapabilitiesBridge callbackRequest : coreWebView.currentBridgeMessageHandlers) {
                    coreWebView.removeGenericMessageBridgeJSInterface(callbackRequest);
                }
                coreWebView.currentBridgeMessageHandlers = set;
                for (CapabilitiesBridge callbackRequest2 : coreWebView.currentBridgeMessageHandlers) {
                    coreWebView.addGenericMessageBridgeJSInterface(callbackRequest2);
                }

                return unit;
            case 1:
                String str = (String) value;
                // A null user agent leaves the current string unchanged.
                if (str != null) {
                    coreWebView.webView.getSettings().setUserAgentString(str);
                }

                return unit;
            case 2:
                boolean booleanValue = ((Boolean) value).booleanValue();
                coreWebView.webView.setScrollEnabled(booleanValue);
                return unit;
            case 3:
                // The number goes to setVisibility unchanged, so it has to be one of the View
                // visibility constants.
                coreWebView.navBar.setVisibility(((Number) value).intValue());
                return unit;
            case 4:
                coreWebView.backButton.setEnabled(((Boolean) value).booleanValue());
                return unit;
            // Any kind other than 0 to 4 toggles the forward button.
            default:
                coreWebView.forwardButton.setEnabled(((Boolean) value).booleanValue());
                return unit;
        }
    }
}
