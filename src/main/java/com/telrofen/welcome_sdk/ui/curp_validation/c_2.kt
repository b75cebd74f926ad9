package com.telrofen.welcome_sdk.ui.curp_validation

import app.session4.AccountMenuViewModel

/**
 * A shrunk lambda class whose [kind] selects its body. Kind 1 is the account menu's retry
 * (app.screens.ScreenContent.menuContent): it has [presenter] load the menu items again, whatever
 * the four arguments that the menu passes.
 */
class c_2(private val presenter: AccountMenuViewModel, private val kind: Int) : Function4<Any?, Any?, Any?, Any?, Unit> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?) {
        when (kind) {
            1 -> presenter.refreshMenuItems()
        }
    }
}
