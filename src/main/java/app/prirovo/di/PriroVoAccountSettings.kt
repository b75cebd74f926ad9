package app.prirovo.di

import app.auth4.RefreshableSession
import app.domain.AppDomain
import callbacks.DismissCallback
import kotlinx.coroutines.CoroutineScope
import prirovo.CoreDependencies
import prirovo.PriroVoModalFactory

/**
 * What the host gives the account hub screen (app.prirovo.ui.PriroVoScreen): the core's objects
 * (CoreDependencies.Source) and what the screen's view model (app.session4.AccountMenuViewModel)
 * is built with.
 */
interface PriroVoAccountSettings : CoreDependencies.Source {
    /** The signed-in session whose time the hub shows. */
    val sessionRepository: RefreshableSession

    /** The product the hub is shown for; null reads it from ICoreConfig. */
    val accountRepository: AppDomain?

    /** The scope the hub's view model runs its work in. */
    val coroutineScope: CoroutineScope

    /** Handles the menu's delegated actions. */
    val menuActionListener: PriroVoModalFactory

    /** Closes the hub when a menu action navigates away. */
    val onNavigate: DismissCallback
}
