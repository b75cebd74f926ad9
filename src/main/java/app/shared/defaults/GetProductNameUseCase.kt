package app.shared.defaults

/**
 * Gives the product name that the live chat reports to the agent; [GarlaTiaManager][app.garlatia.GarlaTiaManager]
 * is built with it.
 */
class GetProductNameUseCase
