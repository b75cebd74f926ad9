package size

/**
 * Gives the size that an image request is loaded at; [ScreenSizeProvider] gives the screen's.
 */
interface SizeSource {
    suspend fun create(): Size2
}
