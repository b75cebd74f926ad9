package app.account.model

import user.ProfileDetails
import java.math.BigDecimal

/**
 * The signed-in user as the account controller's fetchUser gives it, read from the user API's
 * payload by app.auth3's parseUser (which names it UserProfile). The account wrapper
 * (GetUserBlock) copies it field by field, in this order, into the plug-in's User: [hasAccount]
 * is the user id, [isVerified] and [isLoggedIn] the first and last name, [firstName] the avatar
 * URL, [lastName] the username, [dateOfBirth] whether the user has deposited, [username] the
 * e-mail address, [isExpert] the creation date, [isExpertAvailability] the experience,
 * [expertReasonsAvailability] the expert level and [locationCode] the country.
 */
data class AccountUser(
    val hasAccount: String,
    val isVerified: String?,
    val isLoggedIn: String?,
    val firstName: String?,
    val lastName: String,
    val dateOfBirth: Boolean,
    val username: String,
    val multiFactorAuthData: MultiFactorAuthData?,
    val isExpert: String,
    val onboarding: OnboardingStatus,
    val isExpertAvailability: String?,
    val expertReasonsAvailability: String?,
    val expertReasons: List<ExpertReasonItem>?,
    val entries: UserEntries?,
    val locationCode: String,
    /** The "vip_statuses" object of the user payload: each product key with its flag, in the payload's order. */
    val vipStatuses: Map<String, Boolean>? = null,
    /** The "social_details" object of the user payload. */
    val socialDetails: ProfileDetails? = null
)

/** The user's multi-factor authentication: whether it is enabled ([isEnrolled]) and mandatory ([type]). */
data class MultiFactorAuthData(val isEnrolled: Boolean, val type: Boolean)

/** Whether the user's onboarding is active. */
data class OnboardingStatus(val isOnboarded: Boolean)

/** One reason of the expert level: its description ([reason]) and whether it is fulfilled ([value]). */
data class ExpertReasonItem(val reason: String, val value: Boolean)

/** The user's entry totals: [verified] are the upcoming entries, [unverified] the live ones. */
data class UserEntries(val verified: UserEntrySummary, val unverified: UserEntrySummary)

/** How many entries there are, their prize total ([amount]) and their stake total ([total]). */
data class UserEntrySummary(val count: Int, val amount: BigDecimal, val total: BigDecimal)
