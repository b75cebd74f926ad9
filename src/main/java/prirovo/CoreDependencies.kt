package prirovo

import account.hub.modal.AccountHubModalPresenter
import dagger.internal.Preconditions
import ioc.CoreIoC

/**
 * The account hub component's dependencies on the core: source hands on the objects the hub's use
 * cases are built from. Each static provide reads source again on every call.
 */
open class CoreDependencies(@JvmField val source: Source) {

    /** What the core gives the account hub component. */
    interface Source {
        fun coreIoC(): CoreIoC
        fun priroVoModalPresenter(): AccountHubModalPresenter
        fun openExternallyUseCase(): AccountHubModalPresenter
    }

    companion object {
        @JvmStatic
        fun coreIoC(source: Source): CoreIoC = Preconditions.checkNotNullFromComponent(source.coreIoC())

        @JvmStatic
        fun priroVoModalPresenter(source: Source): AccountHubModalPresenter =
            Preconditions.checkNotNullFromComponent(source.priroVoModalPresenter())

        @JvmStatic
        fun openExternallyUseCase(source: Source): AccountHubModalPresenter =
            Preconditions.checkNotNullFromComponent(source.openExternallyUseCase())
    }
}
