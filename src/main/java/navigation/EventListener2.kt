package navigation

import androidx.fragment.app.Fragment

/** An entry of the account menu's screens: its screen, its items, its place and how it is shown. */
interface EventListener2 {
    fun create(): Fragment

    fun getItems(): ArrayList<Any>

    fun getSortOrder(): Int

    fun getDisplayMode(): Int
}
