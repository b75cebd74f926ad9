package app.gaming

import androidx.annotation.StringRes
import app.R
import app.prirovo.AccountLimits

/**
 * The responsible-gaming modals that GarriRioPresenter.openModal shows: the page path (also the
 * prefix of its events), the title and the account limit each one is about.
 */
enum class ModalType(val path: String, @StringRes val titleRes: Int, val limits: AccountLimits) {
    REALITY_CHECK("/reality-check", R.string.reality_check_title, AccountLimits.REALITY_CHECK),
    LIMITED_ACCESS("/limited-access", R.string.limited_access_title, AccountLimits.LIMITED_ACCESS),
}
