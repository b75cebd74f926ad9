package webviewfactory

/**
 * What app.di2.ServiceFactory's default scope reads from its third holder and builds the web view
 * session manager with (coresession.WebViewSessionManager). No component in the code binds one and
 * no caller reads a member of it.
 */
class CoreWebViewFactory
