package app.domain

import app.core2.WebHosts

/**
 * Carries no hosts of its own; WebHosts maps it to its base domain. Every instance is equal to
 * every other.
 */
class QaEnvironment : WebHosts() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is QaEnvironment
    }

    override fun hashCode(): Int {
        return "QA".hashCode()
    }

    override fun toString(): String {
        return "QA"
    }
}
