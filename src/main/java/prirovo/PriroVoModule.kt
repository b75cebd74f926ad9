package prirovo

/**
 * The account hub's module: holds what the hub's bindings take from the hub itself rather than
 * from a provider. logUseCase is the delegated menu action use case that MenuActionHandler hands
 * the actions it does not handle itself; walletHandler is the hub's storage that the wallet state
 * loader reads the balance visibility from (app.di2.ComponentFactory scope 6).
 */
class PriroVoModule(@JvmField val logUseCase: PriroVoModalFactory, @JvmField val walletHandler: sybetix.PriroVoStorage)
