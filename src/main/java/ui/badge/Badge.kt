package ui.badge

/** The badge a content item may carry (ui.content.DrawableItem's). No file reads a member of it. */
class Badge
