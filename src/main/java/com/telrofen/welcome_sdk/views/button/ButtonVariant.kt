/*
 * Lists the two styles that Button switches its colours and outline on.
 */
package com.telrofen.welcome_sdk.views.button

enum class ButtonVariant {
    Primary,
    Secondary,
}
