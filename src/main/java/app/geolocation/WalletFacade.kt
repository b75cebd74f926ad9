package app.geolocation

/** The texts that a footer entry shows. */
interface WalletFacade : locationapi.WalletFacadeApi {
    fun getTitle(): String

    fun getSubtitle(): String

    fun getDescription(): String

    fun getActionLabel(): String
}
