package app.di8

import ioc.CoreIoC

/**
 * What the account hub's component gives CoreController for building a GetUserUseCase: the
 * CoreIoC that ModalLaunchCoroutine hands to GetUserUseCase with the app domain.
 */
class UserUseCaseFactory(val coreIoC: CoreIoC)
