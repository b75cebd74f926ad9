package app.jurisdiction

import app.webview.plugins.CorePlugin

/**
 * The jurisdiction cookie plug-in: one of the three cookie sources that
 * [app.webview.plugins2.CookiePluginSet] groups, beside the Salesforce and app-info cookie
 * plug-ins, each a [CorePlugin] whose cookies the core web view sets.
 */
interface AccountStore : CorePlugin
