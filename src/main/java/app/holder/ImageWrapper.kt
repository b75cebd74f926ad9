package app.holder

/**
 * ThemeHolder's companion (ThemeHolder.Companion, made once when ThemeHolder is first
 * initialized); nothing reads a member of it.
 */
class ImageWrapper
