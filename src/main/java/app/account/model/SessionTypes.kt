package app.account.model

import accountapi.VerificationHint

/*
 * The hints the account wrapper's session lookups pass to AccountCoordinator.requestVerificationHint
 * (SessionLookupBlockP, O and N, for the page's getSession, launchSignup and launchLogin): the
 * primary, secondary and tertiary session.
 */
object PrimarySessionType : VerificationHint

object SecondarySessionType : VerificationHint

object TertiarySessionType : VerificationHint
