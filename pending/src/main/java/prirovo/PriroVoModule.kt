package prirovo

/**
 * The account hub's module: holds what the hub's bindings take from the hub itself rather than
 * from a provider. logUseCase is the delegated menu action use case that MenuActionHandler hands
 * the actions it does not handle itself.
 */
class PriroVoModule(@JvmField val logUseCase: PriroVoModalFactory)
