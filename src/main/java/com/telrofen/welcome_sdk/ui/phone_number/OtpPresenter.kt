package com.telrofen.welcome_sdk.ui.phone_number

import com.telrofen.welcome_sdk.R
import com.telrofen.welcome_sdk.ResultBus
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.results.OtpResult
import com.telrofen.welcome_sdk.results.ResultCode
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * The one-time-code module's logic (OtpFragment): has the server send the code to the session's
 * phone (omni/send/otp) and compares the typed one (omni/compare/otp), both over the SMS channel.
 * A matched code publishes a SUCCESS OtpResult and closes the screen; a wrong one is shown as an
 * error and may be typed again; a call that fails publishes an ERROR OtpResult and closes it.
 */
class OtpPresenter(private val view: OtpFragment, private val repository: IncodeWelcomeRepository) {

    private val disposables = CompositeDisposable()

    fun sendOtp() {
        disposables.add(
            repository.sendOtp(CHANNEL)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ }, ::fail)
        )
    }

    fun verify(code: String) {
        view.showLoading(true)
        disposables.add(
            repository.compareOtp(code, CHANNEL)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    view.showLoading(false)
                    if (response.isSuccess) {
                        ResultBus.publish(OtpResult(ResultCode.SUCCESS))
                        view.close()
                    } else {
                        view.showError(view.getString(R.string.onboard_sdk_otp_wrong_code))
                    }
                }, ::fail)
        )
    }

    fun dispose() = disposables.clear()

    private fun fail(error: Throwable) {
        ResultBus.publish(OtpResult(ResultCode.ERROR, error))
        view.close()
    }

    private companion object {
        const val CHANNEL = "SMS"
    }
}
