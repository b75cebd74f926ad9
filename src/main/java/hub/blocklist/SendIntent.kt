package hub.blocklist

/** What [PriroVoBlocklist]'s send-intent factory makes (for the mailto: URLs it blocks). */
class SendIntent
