/*
 * Shows a card with an optional icon and a message that may be prefixed by a bold title, styled
 * from attributes of the themed context. The constructor inflates layout_inline_message, binds the
 * card, icon and text view, then reads colour resources and content. Each icon and text property
 * pushes its change at once through updateIcon or updateText. Those methods read the stored colour
 * resources, so the resources must be set before any of these properties is assigned.
 */
package com.cylanix.formation.views.components

import android.content.Context
import android.content.res.ColorStateList
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.TextAppearanceSpan
import android.util.AttributeSet
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.view.isVisible
import androidx.core.content.ContextCompat as ReceiverRegistrar
import bindings.InlineMessageBinding as SdkHelper
import app.views.Styleables
import bindings.ViewLookup as ViewBindings
import com.cylanix.formation.R
import com.google.android.material.card.MaterialCardView

/**
 *
 * Inline message component that will support a heading, additional text and an icon.
 *
 */
class FDInlineMessage : RelativeLayout {

    /**
     * The secondary slot holds the FDIcon and the tertiary slot holds the message TextView.
     */
    private val binding: SdkHelper

    @get:ColorRes
    private val textColorRes: Int

    @get:ColorRes
    private val iconColorRes: Int

    @DrawableRes
    private val defaultIconRes: Int

    /**
     * Icon can either be set to default or a custom provided icon.
     * Either will be visible or hidden using [showIcon].
     */
    @DrawableRes
    var customIcon: Int = 0
        set(value) {
            field = value
            // A custom icon set while the icon is hidden is only stored; it is picked up when
            // showIcon turns true.
            if (showIcon) {
                val iconRes = if (value == 0) defaultIconRes else value
                updateIcon(iconColorRes, iconRes)
            }
        }

    /**
     * Flag to show the icon (default or custom provided)
     */
    var showIcon: Boolean = true
        set(value) {
            field = value
            // A customIcon of 0 means no custom icon, so the default icon from the attributes is
            // used.
            val customIconRes = if (customIcon == 0) defaultIconRes else customIcon
            updateIcon(iconColorRes, if (value) customIconRes else null)
        }

    /**
     * Title displayed before the message with its own text appearance.
     */
    var title: String? = null
        set(value) {
            field = value
            updateText(value, message)
        }

    /**
     * Message to be displayed
     */
    var message: String = ""
        set(value) {
            field = value
            updateText(title, value)
        }

    constructor(context: Context, attrs: AttributeSet?) : this(
        ContextThemeWrapper(
            context,
            R.style.Formation_InlineMessage,
        ),
        attrs,
        0,
    )

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        ContextThemeWrapper(
            context,
            R.style.Formation_InlineMessage,
        ),
        attrs,
        defStyle,
    ) {
        val contentView =
            LayoutInflater.from(context).inflate(R.layout.layout_inline_message, this, false)
        addView(contentView)

        val icon = ViewBindings.findChildViewById(R.id.inline_message_icon, contentView) as FDIcon?
            ?: throw NullPointerException(
                "Missing required view with ID: " +
                    contentView.resources.getResourceName(R.id.inline_message_icon),
            )
        val messageView = ViewBindings.findChildViewById(R.id.inline_message_text, contentView) as TextView?
            ?: throw NullPointerException(
                "Missing required view with ID: " +
                    contentView.resources.getResourceName(R.id.inline_message_text),
            )
        val card = contentView as MaterialCardView
        binding = SdkHelper(card, icon, messageView)

        val styledAttributes = context.obtainStyledAttributes(attrs, Styleables.INLINE_MESSAGE)
        val bgColorRes: Int
        try {
            bgColorRes = styledAttributes.getResourceId(R.styleable.FDInlineMessage_colorBackgroundRes, 0)
            // The colour resources are read before any property setter below runs, because those
            // setters tint and colour through them.
            textColorRes = styledAttributes.getResourceId(R.styleable.FDInlineMessage_colorTextPrimaryRes, 0)
            iconColorRes = styledAttributes.getResourceId(R.styleable.FDInlineMessage_colorIconRes, 0)

            defaultIconRes = styledAttributes.getResourceId(R.styleable.FDInlineMessage_defaultIcon, 0)
            // defaultIconRes is read just before showIcon because the showIcon setter already
            // resolves and shows the icon.
            showIcon = styledAttributes.getBoolean(R.styleable.FDInlineMessage_showIcon, true)
            customIcon = styledAttributes.getResourceId(R.styleable.FDInlineMessage_customIcon, 0)
            title = styledAttributes.getString(R.styleable.FDInlineMessage_titleText)
            // A missing text attribute becomes an empty string, matching the non-null message
            // property.
            message = styledAttributes.getString(R.styleable.FDInlineMessage_text) ?: ""
        } finally {
            styledAttributes.recycle()
        }

        card.setCardBackgroundColor(ReceiverRegistrar.getColor(context, bgColorRes))
        // Reapplies the text and icon once all attributes are in, since each setter above ran with
        // only part of the values set. For example, the title setter paired the title with a
        // still-empty message.
        updateText(title, message)
        updateIcon(
            iconColorRes,
            if (showIcon && customIcon != 0) {
                customIcon
            } else if (showIcon) {
                defaultIconRes
            } else {
                null
            },
        )
    }

    /**
     * ColorStateList.valueOf wraps a single colour, so the icon tint is the same in every view
     * state.
     */
    private fun setIconTint(colorRes: Int) {
        (binding.secondary as FDIcon).imageTintList =
            ColorStateList.valueOf(ReceiverRegistrar.getColor(context, colorRes))
    }

    private fun updateIcon(@ColorRes tintColor: Int, @DrawableRes iconRes: Int?) {
        // A null resource hides the icon. Any resource, including the default, first sets the
        // tint, then the image, and only then shows the icon.
        if (iconRes == null) {
            (binding.secondary as FDIcon).isVisible = false
        } else {
            setIconTint(tintColor)
            (binding.secondary as FDIcon).setImageResource(iconRes)
            (binding.secondary as FDIcon).isVisible = true
        }
    }

    private fun updateText(title: String?, message: String) {
        // With no title, the plain message is shown and coloured on the TextView itself rather
        // than through spans.
        if (title == null) {
            (binding.tertiary as TextView).text = message
            (binding.tertiary as TextView).setTextColor(ReceiverRegistrar.getColor(context, textColorRes))
        } else {
            // With title Note and message Saved, the text is Note Saved: the bold appearance spans
            // characters 0 to 4 and the text colour spans all 10. An empty title still takes this
            // branch, so the text starts with a space.
            val numbers = "$title $message"
            val styledText: Spannable = SpannableString(numbers)
            styledText.setSpan(
                TextAppearanceSpan(context, R.style.TextAppearanceMedium_Bold),
                0,
                title.length,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE,
            )

            styledText.setSpan(
                ForegroundColorSpan(ReceiverRegistrar.getColor(context, textColorRes)),
                0,
                numbers.length,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE,
            )

            (binding.tertiary as TextView).text = styledText
        }
    }
}
