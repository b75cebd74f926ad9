/*
 * Builds a card banner whose message TextView shows an optional styled title, the body text and
 * colored link text composed into one spannable, plus an optional action shown as either an icon
 * or a text label. The init block inflates and checks the layout, then reads styled attributes,
 * several of them through property setters that redraw the icon or rebuild the message at once, so
 * the color and icon fields must be set first. The title, message, linkText and singleLine setters
 * all lead to updateMessageText, and showIcon and customIcon lead to setIcon.
 */
package com.cylanix.formation.views.components

import android.content.Context
import android.content.res.ColorStateList
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.TextAppearanceSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import banner.FixedBannerBinding
import bindings.ViewLookup
import com.cylanix.formation.R
import com.google.android.material.card.MaterialCardView
import app.ui.ViewClickHandler
import themes.ThemeContexts
import widgets.LayoutListener

open class FDFixedBanner(
    context: Context,
    attrs: AttributeSet?,
    defStyle: Int,
) : RelativeLayout(ThemeContexts.withThemedContext(context, "context", context, 2132017878), attrs, defStyle) {

    constructor(context: Context, attrs: AttributeSet?) :
        this(ThemeContexts.withThemedContext(context, "context", context, 2132017878), attrs, 0)

    /**
     * Read in init to build the text action and by subclasses; assigning it later redraws nothing.
     */
    var actionText: String? = null
    /**
     * Only its presence matters here: a non-null value makes the link area clickable.
     */
    private val linkAction: String?
    val binding: FixedBannerBinding
    private val iconTintRes: Int
    private val actionColorRes: Int
    private val messageColorRes: Int
    private val defaultIconRes: Int
    var showIcon: Boolean = true
        set(value) {
            field = value
            // For example, with customIcon 0 the default icon is drawn, and setting showIcon false
            // hides the icon view through setIcon with null.
            if (value) {
                val icon = if (customIcon == 0) defaultIconRes else customIcon
                setIcon(iconTintRes, icon)
            } else {
                setIcon(iconTintRes, null)
            }
        }

    var customIcon: Int = 0
        set(value) {
            field = value
            // While showIcon is false the value is only stored and appears once showIcon becomes
            // true.
            if (showIcon) {
                val icon = if (value == 0) defaultIconRes else value
                setIcon(iconTintRes, icon)
            }
        }

    var actionContentDescription: CharSequence
        get() = binding.actionArea.contentDescription
        set(value) {
            binding.actionArea.contentDescription = value
        }

    /**
     * Each of these four setters rebuilds the whole message from its new value and the current
     * other three.
     */
    var title: String? = null
        set(value) {
            field = value
            updateMessageText(value, message, linkText, singleLine)
        }

    var message: String = ""
        set(value) {
            field = value
            updateMessageText(title, value, linkText, singleLine)
        }

    var linkText: String? = null
        set(value) {
            field = value
            updateMessageText(title, message, value, singleLine)
        }

    var singleLine: Boolean = false
        set(value) {
            field = value
            updateMessageText(title, message, linkText, value)
        }

    init {
        val root = LayoutInflater.from(context).inflate(2131558565, this, false)
        addView(root)

        // Every child view of the layout is required
        fun missingView(id: Int) = NullPointerException(
            "Missing required view with ID: ".plus(root.resources.getResourceName(id)),
        )

        val iconView = ViewLookup.findChildViewById(2131361874, root) as FDIcon?
            ?: throw missingView(2131361874)
        val linkAreaView = ViewLookup.findChildViewById(2131362055, root) as LinearLayout?
            ?: throw missingView(2131362055)
        val actionAreaView = ViewLookup.findChildViewById(2131362141, root) as LinearLayout?
            ?: throw missingView(2131362141)
        val cardView = root as MaterialCardView
        val actionIconView = ViewLookup.findChildViewById(2131362810, root) as FDIcon?
            ?: throw missingView(2131362810)
        val actionLabelView = ViewLookup.findChildViewById(2131363319, root) as TextView?
            ?: throw missingView(2131363319)
        val messageView = ViewLookup.findChildViewById(2131363320, root) as TextView?
            ?: throw missingView(2131363320)
        binding = FixedBannerBinding(
            cardView,
            iconView,
            linkAreaView,
            actionAreaView,
            cardView,
            actionIconView,
            actionLabelView,
            messageView,
        )

        val array = context.obtainStyledAttributes(attrs, R.styleable.FixedBanner)
        val backgroundColorRes: Int
        val actionIconRes: Int
        try {
            // DEFAULT_RES marks a missing attribute and is later tested to decide which action
            // button to build.
            backgroundColorRes = array.getResourceId(2, DEFAULT_RES)
            messageColorRes = array.getResourceId(3, DEFAULT_RES)
            iconTintRes = array.getResourceId(6, DEFAULT_RES)
            actionColorRes = array.getResourceId(7, DEFAULT_RES)
            defaultIconRes = array.getResourceId(5, DEFAULT_RES)
            // Its setter draws the icon at once, so iconTintRes and defaultIconRes must already be
            // set; customIcon is still 0 here, so the default icon is drawn first and replaced on
            // the next line when a custom one is given.
            showIcon = array.getBoolean(11, true)
            customIcon = array.getResourceId(4, DEFAULT_RES)
            actionIconRes = array.getResourceId(0, DEFAULT_RES)
            actionText = array.getString(1)
            // These four assignments rebuild the message four times, relying on messageColorRes
            // and actionColorRes read above.
            title = array.getString(13)
            // orEmpty keeps the non-null message property valid when the attribute is absent.
            message = array.getString(10).orEmpty()
            linkText = array.getString(8)
            linkAction = array.getString(9)
            singleLine = array.getBoolean(12, false)
        } finally {
            array.recycle()
        }

        cardView.setCardBackgroundColor(ContextCompat.getColor(context, backgroundColorRes))
        // An action icon takes precedence over action text; with neither, the action area keeps
        // the visibility the layout gives it.
        if (actionIconRes != DEFAULT_RES) {
            setActionIconButton(actionIconRes)
        } else if (actionText != null) {
            // actionText is a mutable property, so it cannot be smart-cast and needs the non-null
            // assertion.
            setActionTextButton(actionText!!)
        }

        messageView.viewTreeObserver.addOnGlobalLayoutListener(LayoutListener(this, 0))
        // Without a linkAction the link area gets no click listener.
        if (linkAction != null) {
            linkAreaView.setOnClickListener(ViewClickHandler(this, 3))
        }
    }

    private fun setActionIconButton(actionIcon: Int) {
        // Tints the action icon with the same color used for link text and label actions.
        binding.icon.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(context, actionColorRes))
        binding.icon.setImageResource(actionIcon)
        binding.icon.isVisible = true
        binding.actionLabel.isVisible = false
        binding.actionArea.isVisible = true
    }

    private fun setActionTextButton(labelText: String) {
        binding.actionLabel.setTextColor(ContextCompat.getColor(context, actionColorRes))
        binding.actionLabel.text = labelText
        binding.icon.isVisible = false
        binding.actionLabel.isVisible = true
        binding.actionArea.isVisible = true
        // The label text doubles as the action area's content description.
        actionContentDescription = labelText
    }

    private fun setIconTint(iconTint: Int) {
        binding.actionIcon.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(context, iconTint))
    }

    fun setIcon(tintRes: Int, icon: Int?) {
        // A null icon hides the view; otherwise the tint is set before the image.
        if (icon == null) {
            binding.actionIcon.isVisible = false
        } else {
            setIconTint(tintRes)
            binding.actionIcon.setImageResource(icon)
            binding.actionIcon.isVisible = true
        }
    }

    /**
     * For example, title "Hi", text "Body", link "More" and singleLine false give "Hi\nBody\nMore"
     * of length 12, with the title style on 0 to 2, the link on 8 to 12 and the message color on 0
     * to 8; singleLine uses spaces instead of line breaks.
     */
    fun updateMessageText(title: String?, text: String, linkText: String?, singleLine: Boolean) {
        val lineBreak = if (singleLine) " " else "\n"
        val titleLine = title?.plus(lineBreak) ?: ""
        val link = linkText?.let { "$lineBreak$it" } ?: ""
        val bannerText = titleLine + text + link
        val bannerSpan = SpannableString(bannerText)

        title?.let {
            bannerSpan.setSpan(
                TextAppearanceSpan(context, 2132017993),
                0, it.length,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE,
            )
        }

        if (linkText != null) {
            bannerSpan.setSpan(
                TextAppearanceSpan(context, 2132017976),
                bannerText.length - linkText.length,
                bannerText.length,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE,
            )
            bannerSpan.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(context, actionColorRes)),
                bannerText.length - linkText.length,
                bannerText.length,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE,
            )
        }

        // The message color covers everything before the link, including the title and the break
        // before the link.
        bannerSpan.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(context, messageColorRes)),
            0,
            bannerText.length - (linkText?.length ?: 0),
            Spannable.SPAN_INCLUSIVE_INCLUSIVE,
        )

        binding.message.text = bannerSpan
    }

    fun setAction(action: () -> Unit) {
        // Replaces any earlier listener on the action area and runs the callback on every click.
        binding.actionArea.setOnClickListener { action() }
    }

    companion object {
        /**
         * Android never assigns 0 as a resource ID, so it stands for no resource.
         */
        const val DEFAULT_RES = 0
    }
}
