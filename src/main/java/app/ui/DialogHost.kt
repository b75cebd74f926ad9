package app.ui

import android.app.Dialog

/** Hosts a dialog that its owner can dismiss. */
class DialogHost(@JvmField val dialog: Dialog)
