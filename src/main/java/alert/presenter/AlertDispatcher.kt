package alert.presenter

/**
 * Registered on CoreIoC by the modal presenter; callers resolve it to show an alert.
 */
interface AlertDispatcher {
    fun showAlert(config: ModalPresenterAlertConfig)
}
