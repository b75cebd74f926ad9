/*
 * Alert content: optional title and message, a required default button and an optional second
 * button.
 */
package alert.presenter

data class ModalPresenterAlertConfig(
    val titleText: String?,
    val messageText: String?,
    val defaultAction: ModalPresenterAlertCta,
    val secondaryAction: ModalPresenterAlertCta?
)
