package hub.blocklist

import android.content.Intent

/**
 * What [PriroVoBlocklist]'s send-intent factory makes for the mailto: URLs it blocks: a SENDTO
 * intent, to which the blocked URL is given as data (BridgeDispatcher kind 13).
 */
class SendIntent : Intent(Intent.ACTION_SENDTO)
