/*
 * An AppDomain variant described by product, an optional region and a theme. Equality needs all
 * three to match, and two null regions count as equal. MenuItemState gives it no VIP logo, since
 * only sportsbook and casino domains get one.
 */
package app.domain

class NewVenturesDomain(product: String, region: String?, theme: String) : AppDomain() {
    val product: String = product
    val region: String? = region
    val theme: String = theme

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NewVenturesDomain) return false

        if (this.product != other.product) return false
        if (this.region != other.region) return false
        if (this.theme != other.theme) return false

        return true
    }

    override fun hashCode(): Int {
        var s = product.hashCode()
        s = 31 * s + region.hashCode()
        s = 31 * s + theme.hashCode()
        return s
    }

    override fun toString(): String {
        return "NewVentures(product=$product, region=$region, theme=$theme)"
    }
}
