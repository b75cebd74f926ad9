package app.config4

import ioc.CoreIoC

/**
 * This class is the module that holds the classes used to start the Incode flow.
 */
class IncodeFlowModule(val coreIoC: CoreIoC) {

    /**
     * Created once along with the module; the use case holds no state.
     */
    val launchIncodeFlowUseCase : LaunchIncodeFlowUseCase = LaunchIncodeFlowUseCase()
}
