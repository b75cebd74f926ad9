package com.telrofen.welcome_sdk.ui.phone_number

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.R
import com.telrofen.welcome_sdk.ResultBus
import com.telrofen.welcome_sdk.binding.InputPhoneNumberBinding
import com.telrofen.welcome_sdk.results.PhoneNumberResult
import com.telrofen.welcome_sdk.results.ResultCode
import io.michaelrocks.libphonenumber.android.NumberParseException
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.Locale

/**
 * The phone-number module's screen (PhoneNumberActivity): the number is formatted as typed for
 * the device's country (MyPhoneNumberFormattingTextWatcher); Continue (ViewClickHandler kind 22)
 * refuses a number that is not valid for that country with an error on the field, else adds it,
 * in E.164 form, to the session (omni/add/phone). The module's PhoneNumberResult goes on the
 * ResultBus (SUCCESS with the number, ERROR when the call fails) and the screen closes.
 */
class PhoneNumberFragment : Fragment() {

    private var binding: InputPhoneNumberBinding? = null
    private val disposables = CompositeDisposable()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = InputPhoneNumberBinding.inflate(inflater, container)
        this.binding = binding
        binding.phoneNumberInput.addTextChangedListener(MyPhoneNumberFormattingTextWatcher(requireContext()))
        binding.continueButton.setOnClickListener { A(this, it) }
        return binding.root
    }

    override fun onDestroyView() {
        disposables.clear()
        binding = null
        super.onDestroyView()
    }

    private fun addPhoneNumber() {
        val binding = binding ?: return
        val util = PhoneNumberUtil.createInstance(requireContext())
        val number = try {
            util.parse(binding.phoneNumberInput.text.toString(), Locale.getDefault().country)
        } catch (e: NumberParseException) {
            null
        }
        if (number == null || !util.isValidNumberForRegion(number, Locale.getDefault().country)) {
            binding.phoneNumberInput.error = getString(R.string.onboard_sdk_phone_number_invalid)
            return
        }
        val phone = util.format(number, PhoneNumberUtil.PhoneNumberFormat.E164)
        binding.continueButton.isEnabled = false
        disposables.add(
            IncodeWelcome.getInstance().incodeWelcomeRepository.addPhone(phone)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    ResultBus.publish(PhoneNumberResult(ResultCode.SUCCESS, null, phone))
                    activity?.finish()
                }, { error ->
                    ResultBus.publish(PhoneNumberResult(ResultCode.ERROR, error))
                    activity?.finish()
                })
        )
    }

    companion object {
        /** Continue's click (ViewClickHandler kind 22). */
        @JvmStatic
        fun A(fragment: PhoneNumberFragment, view: View?) {
            fragment.addPhoneNumber()
        }
    }
}
