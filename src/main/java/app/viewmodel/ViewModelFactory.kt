package app.viewmodel

/**
 * The view-model factory that the root module of SwitchLambda kind 16 defines as a single, bound as
 * [ViewModelModule] too.
 */
interface ViewModelFactory : ViewModelModule
