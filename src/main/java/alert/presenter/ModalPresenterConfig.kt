/*
 * Modal header settings: title, optional leading and trailing actions, app domain and nesting
 * flag.
 */
package alert.presenter

import app.domain.AppDomain as AppDomain2

data class ModalPresenterConfig(
    val titleText: String?,
    val leadingActionItem: ActionState? = null,
    val trailingActionItem: ActionState? = null,
    val appDomain: AppDomain2? = null,
    val nested: Boolean = false
)
