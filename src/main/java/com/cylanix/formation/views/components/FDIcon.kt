/*
 * Builds a square icon by inflating layout_icon into this LinearLayout and wrapping the inflated
 * root and its image in a binding. The constructor then reads the size, the source image and the
 * tint from attributes. The binding's secondary slot holds the ImageView and its tertiary slot
 * holds the inflated root layout, and every public member reaches the image through the secondary
 * slot. The size is fixed in the constructor, while later calls can swap the image, the tint or
 * the enabled state.
 */
package com.cylanix.formation.views.components

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat as ReceiverRegistrar
import bindings.IconBinding as SdkHelper
import app.views.Styleables
import bindings.ViewLookup as ViewBindings
import com.cylanix.formation.views.R

/** Square icon whose size, image and tint come from styled attributes. */
class FDIcon : LinearLayout {

    private val binding: SdkHelper
    private val iconSize: Float

    var imageTintList: ColorStateList?
        get() = (binding.secondary as ImageView).imageTintList
        set(value) {
            (binding.secondary as ImageView).imageTintList = value
        }

    /**
     * Passes the enabled flag on to the inner image so that state-based tints and drawables follow
     * this view.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        (binding.secondary as ImageView).isEnabled = enabled
    }

    constructor(context: Context, attrs: AttributeSet?) : this(
        ContextThemeWrapper(
            context,
            R.style.Formation_Icon,
        ),
        attrs,
        0,
    )

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        ContextThemeWrapper(
            context,
            R.style.Formation_Icon,
        ),
        attrs,
        defStyle,
    ) {
        // The layout is inflated with attachToRoot false and then added, so its own root becomes
        // the single child of this view.
        val contentView = LayoutInflater.from(context).inflate(R.layout.layout_icon, this, false)
        addView(contentView)

        val rootLayout = contentView as LinearLayout
        // A layout without icon_image makes construction fail at once, with the resource name in
        // the message.
        val image = ViewBindings.findChildViewById(R.id.icon_image, contentView) as ImageView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + contentView.resources.getResourceName(R.id.icon_image),
            )
        binding = SdkHelper(rootLayout, 1, rootLayout, image)

        val styledAttributes = context.obtainStyledAttributes(attrs, Styleables.ICON)
        val imageResId: Int
        val colorResId: Int
        try {
            iconSize = styledAttributes.getDimension(R.styleable.Icon_iconSize, 0f)
            // The source is read straight from the raw android:src attribute rather than from the
            // styled array; with no attrs or no src it is 0.
            imageResId = attrs?.getAttributeResourceValue(
                "http://schemas.android.com/apk/res/android",
                "src",
                0,
            ) ?: 0
            colorResId = styledAttributes.getResourceId(R.styleable.Icon_iconColor, 0)
        } finally {
            styledAttributes.recycle()
        }

        // A src that cannot be found only prints the stack trace, so the icon is left without an
        // image instead of failing inflation.
        try {
            image.setImageResource(imageResId)
        } catch (e: Resources.NotFoundException) {
            e.printStackTrace()
        }

        if (colorResId != 0) {
            (binding.secondary as ImageView).imageTintList =
                ReceiverRegistrar.getColorStateList(this.context, colorResId)
        }

        (binding.tertiary as LinearLayout).layoutParams = (binding.tertiary as LinearLayout).layoutParams.apply {
            // The same size is used for both sides and truncated, so an iconSize of 24.6px gives a
            // 24 by 24 box; with no iconSize set, both sides become 0.
            height = iconSize.toInt()
            width = iconSize.toInt()
        }
    }

    fun setImageDrawable(drawable: Drawable?) {
        (binding.secondary as ImageView).setImageDrawable(drawable)
    }

    fun setImageResource(@DrawableRes resId: Int) {
        (binding.secondary as ImageView).setImageResource(resId)
    }
}
