package app.usecase

import ioc.CoreIoC

/**
 * The account hub's log use case (ComponentFactory kind 10): app.config6.ConfigResolver posts its
 * log events to the event bus that it resolves through [coreIoC].
 */
class PriroVoEventUseCase(val coreIoC: CoreIoC)
