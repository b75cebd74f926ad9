/*
 * Wraps the cipher from a successful authentication as an AuthResult.
 */
package app.biometrics2

import javax.crypto.Cipher

public data class AuthSuccess(public val cipher: Cipher) : AuthResult {
    override fun toString(): String = "Success(cipher=$cipher)"
}
