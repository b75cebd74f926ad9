package hub.blocklist

import android.net.Uri

/** What [PriroVoBlocklist]'s URI parser factory makes: parses a blocked URL into a [Uri]. */
class URIParser : (String) -> Uri {
    override fun invoke(url: String): Uri = Uri.parse(url)
}
