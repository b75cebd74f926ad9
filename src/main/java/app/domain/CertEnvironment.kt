package app.domain

import app.core2.WebHosts

/**
 * Carries no hosts of its own; WebHosts maps it to its base domain. Every instance is equal to
 * every other.
 */
class CertEnvironment : WebHosts() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is CertEnvironment
    }

    override fun hashCode(): Int {
        return "Cert".hashCode()
    }

    override fun toString(): String {
        return "Cert"
    }
}
