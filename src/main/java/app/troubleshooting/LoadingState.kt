package app.troubleshooting

/**
 * A screen that is still loading (app.ui2.ActionHandler kind 1 draws it with AppHelpers.LoadingStub):
 * [isLoading] holds while the indicator shows.
 */
data class LoadingState(val isLoading: Boolean = true)
