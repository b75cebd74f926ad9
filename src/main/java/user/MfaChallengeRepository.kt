package user

import app.di10.MfaChallengeEntry
import app.di10.MfaChallengeStore

/**
 * The MFA challenge repository that the preferences module (SwitchFunction1 kind 24) defines as a
 * single, bound as [MfaChallengeEntry] and [MfaChallengeStore] too.
 */
class MfaChallengeRepository : MfaChallengeEntry, MfaChallengeStore
