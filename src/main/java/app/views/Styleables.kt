package app.views

import com.cylanix.formation.R

/**
 * The Formation views' styleable arrays under the names those views read them by; each is the
 * R.styleable array of the same view, whose index constants the views use with it.
 */
object Styleables {
    @JvmField val ICON: IntArray = R.styleable.Icon
    @JvmField val IMAGE: IntArray = R.styleable.FDImage
    @JvmField val INLINE_MESSAGE: IntArray = R.styleable.FDInlineMessage
    @JvmField val PILL: IntArray = R.styleable.FDPill
    @JvmField val PILL_GROUP: IntArray = R.styleable.FDPillGroup
    @JvmField val PROGRESS_BAR: IntArray = R.styleable.FDProgressBar
}
