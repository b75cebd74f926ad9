package alert.presenter

import app.click.ClickHandler
import app.ui2.MultiLambda

/**
 * Equality depends on both getView and onClick.
 */
data class CustomView(val getView: MultiLambda, val onClick: ClickHandler) : ActionState()
