package app.auth4

/** No valid session is stored for the product (LocalSessionStore, RefreshSessionJob). */
object SessionMissing : SessionOutcome() {
    override fun toString(): String = "SessionMissing"
}
