package dependency

/**
 * Builds intents from the app's Context; [app.pelmeto.WebViewIntentFactory] is the one Koin gives.
 */
interface ContextDependency
