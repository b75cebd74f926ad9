package footer

/** The account menu's footer-icon use case; the menu's view model takes it and calls nothing on it. */
class HandleFooterIconActionUseCase
