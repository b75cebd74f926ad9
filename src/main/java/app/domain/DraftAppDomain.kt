package app.domain

/**
 * Keyed on region alone, which may be null when the deep link or product setting carries none.
 */
class DraftAppDomain(region: String?) : AppDomain() {
    val region: String? = region

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DraftAppDomain) return false

        if (this.region != other.region) return false

        return true
    }

    override fun hashCode(): Int {
        var s = region.hashCode()
        return s
    }

    override fun toString(): String {
        return "Draft(region=$region)"
    }
}
