package hub.blocklist

/** What [PriroVoBlocklist]'s URI parser factory makes. */
class URIParser
