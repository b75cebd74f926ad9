/*
 * Used as a lazy initializer that builds a new SecureRandom on each call.
 */
package app.analytics.sampling

import java.security.SecureRandom

public object SecureRandomProvider : () -> SecureRandom {
    override fun invoke(): SecureRandom =
        SecureRandom()
}
