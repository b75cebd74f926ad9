/*
 * An AppDomain variant keyed by region alone, so equal regions make equal instances. MenuItemState
 * maps it to the sportsbook VIP logo.
 */
package app.domain

class SportsbookDomain(region: String) : AppDomain() {
    val region: String = region

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SportsbookDomain) return false

        if (this.region != other.region) return false

        return true
    }

    override fun hashCode(): Int {
        var s = region.hashCode()
        return s
    }

    override fun toString(): String {
        return "Sportsbook(region=$region)"
    }
}
