package app.geolocation

/** A footer icon's image and its label for accessibility. */
interface ImageWrapper {
    fun getIconUrl(): String

    fun getAccessibilityLabel(): String
}
