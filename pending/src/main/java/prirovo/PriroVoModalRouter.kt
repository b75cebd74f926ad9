package prirovo

import account.hub.modal.AccountHubModalPresenter

/**
 * Both dependencies have the AccountHubModalPresenter type and are passed in separately.
 */
internal class PriroVoModalRouter(
    private val priroVoModalPresenter: AccountHubModalPresenter,
    private val openExternallyUseCase: AccountHubModalPresenter

)
