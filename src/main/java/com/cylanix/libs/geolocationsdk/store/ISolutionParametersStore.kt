package com.cylanix.libs.geolocationsdk.store

import com.cylanix.libs.geolocationsdk.docs.SolutionDoc
import com.cylanix.libs.geolocationsdk.logging.IAttributeProvider

/**
 * The solution parameters the server sent, per region and product, and the one in use
 * (primary).
 */
interface ISolutionParametersStore : IAttributeProvider {
    val legacyLicenseStore: ILegacyLicenseStore
    var primarySolutionDocument: SolutionDoc?

    fun storeSolutionParametersAndSetPrimary(solutionDoc: SolutionDoc, region: String, product: String)
    fun getSolutionParametersAndSetPrimary(region: String, product: String): SolutionDoc?
    fun forgetSolutionParameters(region: String, product: String)
    fun forgetAllSolutionParameters()
    fun bypassExpiryCheckForSolutionParameters(region: String, product: String, bypass: Boolean)
}
