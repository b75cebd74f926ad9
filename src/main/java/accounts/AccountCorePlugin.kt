package accounts

import app.webview.plugins.CorePlugin

/**
 * The accounts module's core web view plug-in (SwitchFunction1 kind 7): a single that also answers
 * for [CorePlugin].
 */
interface AccountCorePlugin : CorePlugin
