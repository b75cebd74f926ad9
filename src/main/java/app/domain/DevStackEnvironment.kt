/*
 * A WebHosts variant picked out by a single name. Two instances with the same name are equal and
 * share a hash, so the name is its whole identity.
 */
package app.domain

import app.core2.WebHosts

class DevStackEnvironment(name: String) : WebHosts() {
    val name: String = name

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DevStackEnvironment) return false

        if (this.name != other.name) return false

        return true
    }

    override fun hashCode(): Int {
        var s = name.hashCode()
        return s
    }

    override fun toString(): String {
        return "DevStack(name=$name)"
    }
}
