package app.prirovo

/**
 * The account limit that a responsible-gaming modal (app.gaming.ModalType) is about; the modal's
 * content (app.gaming.CallbackRequest) passes it on to the page it loads.
 */
enum class AccountLimits {
    REALITY_CHECK,
    LIMITED_ACCESS,
}
