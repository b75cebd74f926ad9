package app.webview.plugins2

/**
 * The type of [AmplitudeSyncer] (the web view model's Amplitude session-check timer). No caller
 * reads a member through it.
 */
interface ComposeNodeCallbacks
