package app.valvolix

import com.google.android.play.agesignals.model.AgeSignalsVerificationStatus

/**
 * The user's verification status as reported by Play age signals.
 */
enum class UserStatus {
    Verified,
    Supervised,
    SupervisedApproval,
    SupervisedPending,
    SupervisedDenied,
    Unknown;

    companion object {
        /**
         * The status for Play's [AgeSignalsVerificationStatus] code; no code (the user is outside
         * the regions Play reports on) and codes without an entry here give [Unknown]. Play's
         * SUPERVISED is a parent-approved supervised account whose age range is reported, the
         * case ValvoLixChecker checks the lower age bound for.
         */
        fun of(code: Int?): UserStatus = when (code) {
            AgeSignalsVerificationStatus.VERIFIED -> Verified
            AgeSignalsVerificationStatus.SUPERVISED -> SupervisedApproval
            AgeSignalsVerificationStatus.SUPERVISED_APPROVAL_PENDING -> SupervisedPending
            AgeSignalsVerificationStatus.SUPERVISED_APPROVAL_DENIED -> SupervisedDenied
            else -> Unknown
        }
    }
}
