package webbridge

/**
 * Given to [ShareBridge] with the context by the web view's graph (CoreWebViewModule). The share
 * sheet builds its own send and chooser intents, so nothing is asked of it.
 */
class IntentFactory
