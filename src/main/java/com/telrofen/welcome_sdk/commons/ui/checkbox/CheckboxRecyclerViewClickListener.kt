package com.telrofen.welcome_sdk.commons.ui.checkbox

import android.view.View

/** Told when a row of a checkbox list is clicked: the row's view and its position. */
interface CheckboxRecyclerViewClickListener {
    fun onClick(view: View, i: Int)
}
