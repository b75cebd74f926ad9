package app.di10

/**
 * What the preferences module (PreferencesModule, SwitchFunction1 kind 24) also binds its
 * user.MfaChallengeRepository as.
 */
interface MfaChallengeEntry
