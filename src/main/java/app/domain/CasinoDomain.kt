/*
 * An AppDomain variant for a casino, identified by region and brand; two instances are equal when
 * both match. MenuItemState picks the casino VIP logo for it.
 */
package app.domain

class CasinoDomain(region: String, brand: Brand) : AppDomain() {
    val region: String = region
    val brand: Brand = brand

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CasinoDomain) return false

        if (this.region != other.region) return false
        if (this.brand != other.brand) return false

        return true
    }

    override fun hashCode(): Int {
        var s = region.hashCode()
        s = 31 * s + brand.hashCode()
        return s
    }

    override fun toString(): String {
        return "Casino(region=$region, brand=$brand)"
    }
}
