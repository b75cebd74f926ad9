package footer

import account.hub.modal.AccountHubModalPresenter

/**
 * The account menu's footer-icon use case: the presenters a footer icon's link opens with, in the
 * app ([priroVoModalPresenter]) or outside it ([openExternallyUseCase]). The menu's view model takes
 * it and calls nothing on it.
 */
class HandleFooterIconActionUseCase(
    val priroVoModalPresenter: AccountHubModalPresenter,
    val openExternallyUseCase: AccountHubModalPresenter,
)
