package app.viewmodel

/**
 * What the root module of SwitchLambda kind 16 also binds its [ViewModelFactory] as.
 */
interface ViewModelModule
