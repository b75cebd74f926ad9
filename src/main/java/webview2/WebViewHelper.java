/*
 * A final class with no members beyond its default constructor.
 */
package webview2;

public final class WebViewHelper {

}
