/*
 * Bundles a product hint and a product key with a flag for whether to extend the session.
 */
package app.auth4

import auth.session.SessionHint as ProductHint

data class SessionRequest(val hint: ProductHint, val productKey: String, val extendSession: Boolean)
