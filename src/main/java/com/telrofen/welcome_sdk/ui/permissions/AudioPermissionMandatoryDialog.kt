/*
 * Shows a full-screen dialog whose single button notifies a listener and then closes the dialog.
 * The caller must set listener after newInstance and before any tap, or the click throws
 * UninitializedPropertyAccessException.
 */
package com.telrofen.welcome_sdk.ui.permissions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.telrofen.welcome_sdk.AppResources
import com.telrofen.welcome_sdk.binding.AudioPermissionsMandatoryBinding

class AudioPermissionMandatoryDialog : DialogFragment() {

  lateinit var listener: PermissionsMandatoryContract.View

  private lateinit var binding: AudioPermissionsMandatoryBinding

  override fun getTheme(): Int {
    return AppResources.style.onboard_sdk_FullScreenDialog
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    binding = AudioPermissionsMandatoryBinding.inflate(layoutInflater)
    binding.openSettingsButton.setOnClickListener { onOpenSettingsClick(it) }
    // The scroll view is the root, so the whole layout scrolls on small screens.
    return binding.rootScrollView
  }

  private fun onOpenSettingsClick(view: View) {
    listener.onBtnOpenSettingsClicked()
    // Dismissal comes after the listener call, so the listener runs while the dialog is still
    // showing.
    dismiss()
  }

  companion object {

    fun newInstance(): AudioPermissionMandatoryDialog {
      return AudioPermissionMandatoryDialog()
    }
  }
}
