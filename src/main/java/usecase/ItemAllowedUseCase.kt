package usecase

/** Decides whether a menu item may be shown; the menu item rules take it. */
class ItemAllowedUseCase
