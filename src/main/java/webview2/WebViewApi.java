/*
 * Extends CoreWebViewApi with script execution, cookies as a string map, a FileChooserFragment
 * getter, and accessors for the source and config.
 */
package webview2;

import java.util.Map;

import app.webview2.CoreWebViewConfig;

public interface WebViewApi extends CoreWebViewApi {
    void executeJavascript(String script);
    Map<String, String> getCookies();
    FileChooserFragment getFragment();
    CoreWebViewConfig getConfig();
    String getSource();
    void setConfig(CoreWebViewConfig config);
    void setSource(String source);
}
