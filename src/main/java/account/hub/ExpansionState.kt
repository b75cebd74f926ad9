package account.hub

/**
 * The state that a row of the account hub shows with its status icon: a category header with
 * children is expanded or collapsed (CategoryHeader); NONE draws the error icon (StatusIcon).
 */
enum class ExpansionState {
    NONE,
    PARENT_EXPANDED,
    PARENT_COLLAPSED,
}
