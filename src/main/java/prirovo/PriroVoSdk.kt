package prirovo

import app.domain.AppDomain

/**
 * The account hub's SDK object (CoreController.pendingJob, read by PriroVoModalFactory.sdk): its
 * configuration holds the page delegate that the host registers for the menu's delegated pages.
 */
class PriroVoSdk {
    val configuration = PriroVoConfiguration()
}

/** What the host sets on the account hub; no delegate by default. */
class PriroVoConfiguration {
    var pageDelegate: PriroVoPageDelegate? = null
}

/** Opens a delegated menu page (DelegatedAction.pageId) for the host (MenuActionHandler). */
interface PriroVoPageDelegate {
    fun onPageSelected(pageId: String, appDomain: AppDomain)
}
