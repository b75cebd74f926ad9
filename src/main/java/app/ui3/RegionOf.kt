package app.ui3

import app.core2.WebHosts as a_2
import app.domain.Country as j
import app.domain.CertEnvironment as m_2
import app.domain.CustomEnvironment as o_2
import app.domain.DevStackEnvironment as n_2
import app.domain.ProductionConfig as k_2
import app.domain.QaEnvironment as l_2

// Moved as is out of the ComposeHelpers grab-bag's companion (it does not compile yet), so that
// the analytics and the account-hub config can come in without it.
fun regionOf(source: a_2): j {
    // The environments live in another package than a_2, so it can't be sealed: any other
    // subtype throws.
    return when (source) {
        is n_2 -> j.USA
        is o_2 -> j.USA
        is k_2 -> j.USA
        is m_2 -> j.USA
        is l_2 -> j.USA
        else -> throw NoWhenBranchMatchedException()
    }
}
