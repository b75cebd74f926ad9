package fraud

import siftscience.android.Sift

/**
 * The Sift fraud monitor's settings, from the SIFT_ACCOUNT_ID and SIFT_BEACON_KEY properties; the
 * activity callbacks open Sift with [config].
 */
class SiftConfig(accountId: String, beaconKey: String) : FraudMonitorWrapper, CacheStore {

    val config: Sift.Config = Sift.Config.Builder()
        .withAccountId(accountId)
        .withBeaconKey(beaconKey)
        .build()
}
