package menuactions

/**
 * Opens [url]: outside the app when [openExternally] is set (a blank URL is not opened), otherwise
 * in the app's link navigator under [label].
 */
data class LinkAction(
    val url: String,
    val label: String?,
    val openExternally: Boolean
) : MenuAction
