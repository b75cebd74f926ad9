package ui.content

/** A content item's label (DrawableItem's). No file reads a member of it. */
class LabelText
