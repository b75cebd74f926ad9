package app.domain

import app.core2.WebHosts

/**
 * Carries no hosts of its own; WebHosts maps it to its base domain. Every instance is equal to
 * every other.
 */
class ProductionConfig : WebHosts() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is ProductionConfig
    }

    override fun hashCode(): Int {
        return "Production".hashCode()
    }

    override fun toString(): String {
        return "Production"
    }
}
