package app.config2

/**
 * Second type of the push SDK's settings holder [AppConfig2]; callers use no members of it.
 */
interface ProductSessionClearer
