package app.screens

/** The test tags of the account menu's composables. */
object TestTag {
    /** The footer card's HTML text (app.screens.ActionSection). */
    const val ACTION = "action"
}
