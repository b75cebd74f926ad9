package webengine

/**
 * What the screen launcher ([app.accountflow.ScreenLauncher]) is given to make the core web views
 * of the screens it presents; no caller reads anything from it yet.
 */
interface WebViewFactoryEngine
