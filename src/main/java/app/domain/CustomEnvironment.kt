/*
 * A WebHosts variant naming its own API and web host strings. Instances with the same two strings
 * are equal and hash alike.
 */
package app.domain

import app.core2.WebHosts

class CustomEnvironment(api: String, web: String) : WebHosts() {
    val api: String = api
    val web: String = web

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CustomEnvironment) return false

        if (this.api != other.api) return false
        if (this.web != other.web) return false

        return true
    }

    override fun hashCode(): Int {
        var s = api.hashCode()
        s = 31 * s + web.hashCode()
        return s
    }

    override fun toString(): String {
        return "Custom(api=$api, web=$web)"
    }
}
