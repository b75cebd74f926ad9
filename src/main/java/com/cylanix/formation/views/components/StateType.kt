package com.cylanix.formation.views.components

/**
 * The state of an FDBadge on a tab of FDTabLayout: Actual on the selected tab, Normal on the others.
 */
enum class StateType {
    Normal,
    Actual,
}
