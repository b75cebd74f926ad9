/*
 * Keeps solution documents in memory, keyed by region and product pair. The primary document
 * follows the most recent store or lookup, so callers read it after one of those calls.
 */
package com.cylanix.libs.geolocationsdk.store

import com.cylanix.libs.geolocationsdk.docs.SolutionDoc

class SolutionParametersStore : ISolutionParametersStore {
    override val legacyLicenseStore: ILegacyLicenseStore = LegacyLicenseStore()
    override var primarySolutionDocument: SolutionDoc? = null
    private val solutionDocs: MutableMap<Pair<String, String>, SolutionDoc> = mutableMapOf()

    override fun storeSolutionParametersAndSetPrimary(solutionDoc: SolutionDoc, region: String, product: String) {
        primarySolutionDocument = solutionDoc
        solutionDocs[Pair(region, product)] = solutionDoc
    }

    override fun getSolutionParametersAndSetPrimary(region: String, product: String): SolutionDoc? {
        // A lookup that finds nothing also sets the primary to null.
        primarySolutionDocument = solutionDocs[Pair(region, product)]
        return primarySolutionDocument
    }

    override fun forgetSolutionParameters(region: String, product: String) {
        // The primary is cleared only when the removed document equals it; removing an absent key
        // returns null, which matches only a primary that is already null.
        if (solutionDocs.remove(Pair(region, product)) == primarySolutionDocument) {
            primarySolutionDocument = null
        }
    }

    override fun forgetAllSolutionParameters() {
        //  Do not forget the licenses, just the parameters.
        primarySolutionDocument = null
        solutionDocs.clear()
    }

    override fun bypassExpiryCheckForSolutionParameters(region: String, product: String, bypass: Boolean) {
        // Changes the stored object itself, so the primary sees the change when it is the same
        // document; an unknown key is ignored.
        solutionDocs[Pair(region, product)]?.let { it.bypassExpiryCheck = bypass }
    }

    override fun getAttributes(): Map<String, Any?> = buildMap {
        put("primarySolutionDocument", primarySolutionDocument?.attributes)
    }
}
