package app.prove

import app.di7.SwitchLambda
import ioc.CoreIoC

class ExternalUrlPresenter(val coreIoC: CoreIoC) {
    /**
     * Both lambdas are created with the presenter, not on first use.
     */
    val uriParser = SwitchLambda(27)
    val intentBuilder = SwitchLambda(28)
}
