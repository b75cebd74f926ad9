/*
 * Successful age signals answer: status, nullable age bounds and install id, printed as
 * Success(...).
 */
package app.valvolix

data class ValvoLixSuccess(
    val userStatus: UserStatus,
    val ageLower: Int?,
    val ageUpper: Int?,
    val installId: String?
) : ValvoLixResult() {
    override fun toString() =
        "Success(userStatus=$userStatus, ageLower=$ageLower, ageUpper=$ageUpper, installId=$installId)"
}
