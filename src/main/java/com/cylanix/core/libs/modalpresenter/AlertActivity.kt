/*
 * Shows a non-cancelable Material alert dialog for the alert config stored in ModalPresenter's
 * current alertConfigs under the intent's "UUID_KEY" extra. If no config is stored under that key,
 * the activity finishes without a dialog. The config supplies the title, the message and one or
 * two buttons, and clicks and dismissal go to ClickDispatcher and DismissDispatcher. The config
 * entry is removed only when the activity is truly destroyed, so an instance recreated after a
 * configuration change can still find it.
 */
package com.cylanix.core.libs.modalpresenter

import app.modal2.ClickDispatcher
import app.modal2.DismissDispatcher
import app.modal2.ModalPresenter

import android.app.Activity
import android.content.DialogInterface
import android.os.Bundle

import com.google.android.material.color.MaterialColors
import com.google.android.material.dialog.MaterialAlertDialogBuilder

class AlertActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val configs = ModalPresenter.getCurrent().alertConfigs
        val uuid = intent.getStringExtra("UUID_KEY").orEmpty()
        val alertConfig = configs.get(uuid)
        if (alertConfig == null) {
            finish()
            return
        }

        val defaultAction = alertConfig.defaultAction
        val secondaryAction = alertConfig.secondaryAction

        // With setCancelable(false), back presses and outside touches do not close the dialog, so
        // it closes through its buttons or a dismiss call.
        val dialog =
            MaterialAlertDialogBuilder(this)
                .setCancelable(false)
                .setOnDismissListener(DismissDispatcher(this, DEFAULT_FLAG))
                .setTitle(alertConfig.titleText)
                .setMessage(alertConfig.messageText)
                .setPositiveButton(
                    defaultAction.text,
                    ClickDispatcher(alertConfig, 0),
                )
                .apply {
                    // Without a secondary action the dialog shows only the positive button.
                    if (secondaryAction != null) {
                        setNegativeButton(
                            secondaryAction.text,
                            ClickDispatcher(secondaryAction, 1),
                        )
                    }
                }
                .show()

        // The tint is applied after show(), because getButton returns null before the dialog is
        // created. For example, destructive = true resolves colorError from the button's theme,
        // and otherwise colorPrimary is used.
        val buttonFlag =
            if (defaultAction.destructive) androidx.appcompat.R.attr.colorError else androidx.appcompat.R.attr.colorPrimary
        dialog.getButton(DialogInterface.BUTTON_POSITIVE)?.setTextColor(
            MaterialColors.getColor(dialog.getButton(DialogInterface.BUTTON_POSITIVE), buttonFlag),
        )
        if (secondaryAction != null) {
            val buttonFlag =
                if (secondaryAction.destructive) androidx.appcompat.R.attr.colorError else androidx.appcompat.R.attr.colorPrimary
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE)?.setTextColor(
                MaterialColors.getColor(dialog.getButton(DialogInterface.BUTTON_NEGATIVE), buttonFlag),
            )
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        // During a configuration change the recreated activity looks up the same uuid again, so
        // the entry is kept.
        if (!isChangingConfigurations) {
            val configs = ModalPresenter.getCurrent().alertConfigs
            val uuid = intent.getStringExtra("UUID_KEY").orEmpty()
            configs.remove(uuid)
        }
    }

    private companion object {
        private const val DEFAULT_FLAG = 0
    }
}
