package styleable

import com.cylanix.formation.R

/**
 * Styleable arrays of the Formation views that read their attributes by index, under the names
 * those views use; each is the R.styleable array of the same view.
 */
object StyleableAttributes {
    @JvmField val ACCORDION: IntArray = R.styleable.FDAccordion
    @JvmField val AVATAR: IntArray = R.styleable.FDAvatar
    @JvmField val BADGE: IntArray = R.styleable.FDBadge
    @JvmField val BUTTON: IntArray = R.styleable.FDButton
    @JvmField val CARD: IntArray = R.styleable.FDCard
}
