package com.telrofen.welcome_sdk.commons

import androidx.annotation.Keep

/**
 * How the SDK's screens are laid out around their content: where the close and help buttons sit
 * and whether the footer shows. It is made with [Builder]; the screens read it through
 * LocalIncodeUXConfig (IncodeTheme provides the configured one) and the module view models through
 * the internal config's uxConfig.
 */
@Keep
class IncodeUXConfig private constructor(
    val closeButtonPosition: CloseButtonPosition,
    val helpButtonPosition: HelpButtonPosition,
    val showFooter: Boolean,
) {

    @Keep
    class Builder {
        private var closeButtonPosition: CloseButtonPosition = CloseButtonPosition.TOP_RIGHT
        private var helpButtonPosition: HelpButtonPosition = HelpButtonPosition.TOP_LEFT
        private var showFooter: Boolean = true

        fun setCloseButtonPosition(closeButtonPosition: CloseButtonPosition): Builder = apply {
            this.closeButtonPosition = closeButtonPosition
        }

        fun setHelpButtonPosition(helpButtonPosition: HelpButtonPosition): Builder = apply {
            this.helpButtonPosition = helpButtonPosition
        }

        fun setShowFooter(showFooter: Boolean): Builder = apply {
            this.showFooter = showFooter
        }

        fun build(): IncodeUXConfig = IncodeUXConfig(closeButtonPosition, helpButtonPosition, showFooter)
    }
}
