package com.telrofen.welcome_sdk.ui.results.common

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.tabs.TabLayout

/**
 * The tabs over the results layout's pager (`binding.ResultsBinding`); the binding only looks it up,
 * so it adds nothing to [TabLayout].
 */
open class PersistentIconsTabLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = com.google.android.material.R.attr.tabStyle
) : TabLayout(context, attrs, defStyleAttr)
