package plugins

/** Koin type of [app.core.ItemCache] (ModuleSetupLambda case 28). No caller reads a member of it. */
interface PluginDispatcher
