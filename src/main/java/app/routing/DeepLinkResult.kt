package app.routing

/** A deep link's answer: the path that it opens (the wallet's refunds route, app.account2.RefundsInterchecksRoute). */
data class DeepLinkResult(val path: String) {
    companion object : DeepLinkResultFactory()
}

/** Builds the answer of a deep link from its path. */
open class DeepLinkResultFactory {
    companion object {
        @JvmStatic
        fun fromPath(path: String): DeepLinkResult = DeepLinkResult(path)
    }
}
