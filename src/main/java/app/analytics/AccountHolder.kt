/*
 * Exposes a ProfileRepository through the account property as an AccountSource.
 */
package app.analytics

import app.accountwrapper.ProfileRepository

class AccountHolder(
    val account: ProfileRepository
) : AccountSource
