package app.prirovo.model

/**
 * A row of the account hub menu: its title, an optional subtitle under it and the rows nested
 * below it (null for none).
 */
data class MenuItem(
    val title: String,
    val subtitle: String?,
    val children: List<MenuItem>?,
)
