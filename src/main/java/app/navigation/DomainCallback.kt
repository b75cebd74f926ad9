package app.navigation

import app.domain.AppDomain

/**
 * Takes the product that an "account/hub" deep link points at, or null when the link names none.
 */
typealias DomainCallback = (AppDomain?) -> Unit
