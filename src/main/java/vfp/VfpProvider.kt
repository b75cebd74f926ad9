package vfp

import dialog.DialogHost

/**
 * The verification token ("vfp") that a mobile-auth redirect carries in its URL's query
 * (AuthFlowHandler's test flow, ProveManager after the start step's redirect); null when the URL
 * has none.
 */
object VfpProvider {
    @JvmStatic
    fun getVfp(url: String): String? = DialogHost.parseQuery(url)["vfp"]
}
