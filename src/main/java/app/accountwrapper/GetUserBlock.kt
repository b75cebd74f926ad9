/*
 * Reads the current account user from the navigation controller and copies it, with its nested
 * data, into the plugin's User model. An uninitialized wrapper, a failed fetch or a missing user
 * gives null instead of an exception.
 */
package app.accountwrapper

import android.util.Log
import app.account.AccountNavigationHolder
import app.account.model.AccountUser
import app.accountwrapper.SyncWorker as InboxCallback
import com.cylanix.unifiedmodules.account.Entries
import com.cylanix.unifiedmodules.account.EntrySummary
import com.cylanix.unifiedmodules.account.ExpertReason
import com.cylanix.unifiedmodules.account.MFAData
import com.cylanix.unifiedmodules.account.Onboarding
import com.cylanix.unifiedmodules.account.User

class GetUserBlock(private val wrapper: InboxCallback) {
    suspend operator fun invoke(): User? {
        if (!wrapper.isInitialized) return null

        // Any Exception from the fetch or the cast is logged and becomes a null result, so callers
        // never see it.
        val accountUser = try {
            // 2 is the default-argument mask: the second argument takes its default
            AccountNavigationHolder.getController().fetchUser().await() as AccountUser?
        } catch (e: Exception) {
            Log.e("AccountWrapper", "Error getting user", e)
            return null
        }

        if (accountUser == null) return null

        // MFA data, expert reasons and entries are converted only when present, and otherwise
        // reach the User as null.
        val mfaData = accountUser.multiFactorAuthData?.let { MFAData(it.isEnrolled, it.type) }
        // Onboarding has no null check, so its isOnboarded flag is always copied.
        val onboarding = Onboarding(accountUser.onboarding.isOnboarded)
        val expertReasons = accountUser.expertReasons?.map { ExpertReason(it.reason, it.value) }
        // The verified and unverified groups each map field for field into an EntrySummary of
        // count, amount and total.
        val entries = accountUser.entries?.let { entries ->
            Entries(
                EntrySummary(entries.verified.count, entries.verified.amount, entries.verified.total),
                EntrySummary(entries.unverified.count, entries.unverified.amount, entries.unverified.total)
            )
        }

        // Arguments are positional, so their order must match the User constructor exactly.
        return User(
            accountUser.hasAccount,
            accountUser.isVerified,
            accountUser.isLoggedIn,
            accountUser.firstName,
            accountUser.lastName,
            accountUser.dateOfBirth,
            accountUser.username,
            mfaData,
            accountUser.isExpert,
            onboarding,
            accountUser.isExpertAvailability,
            accountUser.expertReasonsAvailability,
            expertReasons,
            entries,
            accountUser.locationCode
        )
    }
}
