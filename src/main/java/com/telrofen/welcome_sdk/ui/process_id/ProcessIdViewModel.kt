package com.telrofen.welcome_sdk.ui.process_id

import com.telrofen.welcome_sdk.IdCategory
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.ResultBus
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.results.IdProcessResult
import com.telrofen.welcome_sdk.results.ResultCode
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import retrofit2.HttpException
import java.io.IOException

/**
 * The model of the process-ID screen (ProcessIdV2Activity builds it): [processId] asks the server
 * to process the flow's ID of [category] (IncodeWelcomeRepository.processId). A processed ID's
 * IdProcessResult goes on the ResultBus and the screen closes ([closeFlow]); no connection to the
 * server shows the screen's no-network message ([showNetworkErrorScreen], whose retry processes
 * again); an ID the server refused refers the user to an executive ([moveToExecutive]), whose
 * screen's Continue has the activity publish the ERROR result ([publishResult]).
 * [isEnabledIdSummaryScreen] is kept for the ID summary, which no screen shows yet.
 */
internal class ProcessIdViewModel(
    private val repository: IncodeWelcomeRepository,
    private val incodeWelcome: IncodeWelcome,
    private val category: IdCategory?,
    val isEnabledIdSummaryScreen: Boolean,
    private val showNetworkErrorScreen: () -> Unit,
    private val moveToExecutive: () -> Unit,
    private val closeFlow: () -> Unit,
) {

    /** The outcome of the last processing, published by [publishResult]. */
    private var result = IdProcessResult(ResultCode.ERROR, null)

    fun processId() {
        incodeWelcome.moduleCompositeDisposable.add(
            repository.processId(category == IdCategory.SECOND)
                .firstOrError()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ processed ->
                    result = processed
                    publishResult()
                    closeFlow()
                }, { error ->
                    when (error) {
                        is IOException -> showNetworkErrorScreen()
                        is HttpException -> {
                            result = IdProcessResult(ResultCode.ERROR, null).apply { this.error = error }
                            moveToExecutive()
                        }
                        else -> {
                            result = IdProcessResult(ResultCode.ERROR, null).apply { this.error = error }
                            publishResult()
                            closeFlow()
                        }
                    }
                })
        )
    }

    /** Hands the processing's result to the flow (IncodeWelcome.openProcessId). */
    fun publishResult() {
        ResultBus.publish(result)
    }
}
