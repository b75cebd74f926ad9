/*
 * Reads an AuthAction from the intent and picks the crypto object for a BiometricPrompt whose
 * results go straight to the shared AuthCallback from CoreIoC. A coroutine waits for that
 * callback's first flow emission and then finishes the activity. launchBiometricPrompt is also the
 * PromptHost override, so it can run outside onCreate.
 */
package com.cylanix.core.libs.accountbiometrics.prompt

import android.os.Bundle
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import app.biometrics2.AuthAction
import app.biometrics2.AuthCallback
import app.biometrics2.BiometricDialogFragment
import app.biometrics2.PromoteAndSetCredentials
import app.biometrics2.PromptHost
import app.biometrics2.R
import biometrics.BiometricPromptInfo
import ioc.CoreIoC
import keystore.Cryptographer
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import android.os.Build
import androidx.core.os.bundleOf

/**
 * Shows the biometric prompt for the [AuthAction] in its intent ("INPUT_KEY"): promote-and-set
 * first shows [BiometricDialogFragment], set prompts for an encrypting cipher, a read for a cipher
 * that decrypts with the saved IV, and a delete for no cipher. The outcome goes out through the
 * [AuthCallback] registered on CoreIoC (the one the credentials storage waits on); the activity
 * finishes once it has emitted one.
 */
class BiometricsPromptActivity : FragmentActivity(), PromptHost {

    /**
     * Resolved on first use, which is the coroutine in onCreate; if nothing is registered,
     * requireNotNull throws IllegalArgumentException there.
     */
    val authenticationCallback: AuthCallback by lazy {
        requireNotNull(CoreIoC.instance.resolve(AuthCallback::class.java)) {
            "Please ensure that AuthCallback is registered on CoreIoC"
        }
    }

    private val cryptographer = Cryptographer()

    /**
     * Read from the intent again on every access; it is null when the extra is missing or not an
     * AuthAction.
     */
    private val action: AuthAction?
        get() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // API 33 and up use the typed overload; older versions use the untyped call with a
            // safe cast.
            intent.getSerializableExtra(INPUT_KEY, AuthAction::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getSerializableExtra(INPUT_KEY) as? AuthAction
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Launched before the saved-state check so that a recreated activity still finishes once
        // the callback emits; first() suspends until exactly one value arrives.
        lifecycleScope.launch {
            authenticationCallback.flow.first()
            finish()
        }
        // After recreation this returns early, so the dialog or prompt is not started a second
        // time.
        if (savedInstanceState != null) return
        val action = action
        if (action is PromoteAndSetCredentials) {
            BiometricDialogFragment().apply {
                arguments = bundleOf(BiometricDialogFragment.ALERT_DATA_KEY to action.alertData)
            }.show(supportFragmentManager, BiometricDialogFragment::class.java.simpleName)
        } else {
            launchBiometricPrompt()
        }
    }

    override fun launchBiometricPrompt() {
        val action = action
        // Only PromoteAndSetCredentials with a non-blank alert title replaces the default title;
        // the negative button text goes with BIOMETRIC_STRONG.
        val promptInfo = BiometricPrompt.PromptInfo.Builder()
            .setTitle(
                (action as? PromoteAndSetCredentials)?.alertData?.title.takeIf { !it.isNullOrBlank() }
                    ?: getString(R.string.cylanix_biometric_edu_title)
            )
            .setNegativeButtonText(getString(R.string.cylanix_biometrics_secondary_button_title))
            .setAllowedAuthenticators(BiometricManager.Authenticators.BIOMETRIC_STRONG)
            .build()
        val prompt = BiometricPrompt(this, ContextCompat.getMainExecutor(this), authenticationCallback)
        // CipherDecrypt uses the cipher for its saved IV; Undefined or no action uses no crypto
        // object; any other action, including PromoteAndSetCredentials, uses an encrypting cipher.
        when (action) {
            is BiometricPromptInfo.CipherDecrypt ->
                prompt.authenticate(promptInfo, BiometricPrompt.CryptoObject(cryptographer.decryptCipher(action.iv)))
            is BiometricPromptInfo.Undefined, null -> prompt.authenticate(promptInfo)
            else -> prompt.authenticate(promptInfo, BiometricPrompt.CryptoObject(cryptographer.encryptCipher()))
        }
    }

    companion object {
        const val INPUT_KEY = "INPUT_KEY"
    }
}
