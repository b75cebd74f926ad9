package typography

/** The case change a type-scale style asks for; it travels beside the TextStyle in [StyledText]. */
enum class TextTransform {
    NONE,
    UPPERCASE,
}
