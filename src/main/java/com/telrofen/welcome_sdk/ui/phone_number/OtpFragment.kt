package com.telrofen.welcome_sdk.ui.phone_number

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.R
import com.telrofen.welcome_sdk.binding.OtpBinding

/**
 * The one-time-code module's screen (PhoneNumberActivity), over OtpPresenter: the code is sent
 * when the screen opens; Submit (ViewClickHandler kind 21) checks the typed code, a wrong one is
 * refused with its error under the field.
 */
class OtpFragment : Fragment() {

    private var binding: OtpBinding? = null
    private val presenter by lazy { OtpPresenter(this, IncodeWelcome.getInstance().incodeWelcomeRepository) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = OtpBinding.inflate(inflater, container)
        this.binding = binding
        binding.titleText.setText(R.string.onboard_sdk_otp_title)
        binding.subtitleText.setText(R.string.onboard_sdk_otp_subtitle)
        binding.submitButton.setOnClickListener { A(this, it) }
        showLoading(false)
        if (savedInstanceState == null) presenter.sendOtp()
        return binding.root
    }

    override fun onDestroyView() {
        presenter.dispose()
        binding = null
        super.onDestroyView()
    }

    fun showLoading(loading: Boolean) {
        val binding = binding ?: return
        binding.progressContainer.visibility = if (loading) View.VISIBLE else View.GONE
        binding.submitButton.isEnabled = !loading
    }

    fun showError(message: String?) {
        binding?.errorText?.text = message
    }

    /** The module is done: the screen closes. */
    fun close() {
        activity?.finish()
    }

    companion object {
        /** Submit's click (ViewClickHandler kind 21). */
        @JvmStatic
        fun A(fragment: OtpFragment, view: View?) {
            val binding = fragment.binding ?: return
            fragment.showError(null)
            fragment.presenter.verify(binding.otpInput.otp)
        }
    }
}
