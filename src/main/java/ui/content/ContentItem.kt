package ui.content

/**
 * An item of content with an icon and a label; DrawableItem is the one whose icon is a Drawable.
 * No file reads a member through this type.
 */
abstract class ContentItem {
    abstract val icon: Any
    abstract val label: LabelText
}
