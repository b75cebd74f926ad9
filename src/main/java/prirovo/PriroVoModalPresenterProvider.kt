package prirovo

import account.hub.modal.AccountHubModalPresenter

/** The account hub's modal presenter, as the module's core gives it (CoreDependencies). */
fun providePriroVoModalPresenter(module: CoreDependencies): AccountHubModalPresenter =
    CoreDependencies.priroVoModalPresenter(module.source)
