package footer

import account.hub.modal.AccountHubModalPresenter

/**
 * The account menu's footer-icon use case: the menu's action handler (app.screens.ActionHandler)
 * opens a footer icon's page through its [navigator].
 */
class HandleFooterIconActionUseCase(val navigator: AccountHubModalPresenter)
