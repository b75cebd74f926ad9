package usecase

/** Decides whether the menu is refreshed once an item's action completes; the menu item rules take it. */
class ShouldRefreshUponCompletionUseCase
