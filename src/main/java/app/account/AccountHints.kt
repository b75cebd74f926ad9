package app.account

import accountapi.VerificationHint

/** The hint GetUserUseCase passes to IAccount.requestProveHint: it asks for the account's settings. */
object AccountHints : VerificationHint
