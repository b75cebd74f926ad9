/*
 * Maps a remote result to an OCR data stream: it stores the flow type and server configuration on
 * the shared welcome instance, then fetches OCR data with the repository's token.
 */
package com.telrofen.welcome_sdk

import com.telrofen.welcome_sdk.data.remote.beans.RemoteResult
import com.telrofen.welcome_sdk.data.remote.beans.ResponseOCRData
import com.telrofen.welcome_sdk.modules.IdScan
import io.reactivex.rxjava3.core.ObservableSource

internal class ServerConfigOcrMapper(private val welcome: IncodeWelcome) :
    (RemoteResult) -> ObservableSource<ResponseOCRData> {

    /**
     * Flow type and server configuration are stored on the welcome instance before the OCR fetch
     * is built.
     */
    override fun invoke(result: RemoteResult): ObservableSource<ResponseOCRData> {
        welcome.flowType = result.flowType
        welcome.setServerConfiguration(result)

        // doOnNext runs once for each emitted item and passes the item on unchanged.
        return welcome.incodeWelcomeRepository.fetchOCRData(welcome.incodeWelcomeRepository.token)
            .doOnNext { data ->
                if (data.typeOfId == "Passport") {
                    // Only an exact, case-sensitive "Passport" match saves an ID type here; any
                    // other value saves nothing.
                    welcome.incodeWelcomeRepository.persistIdType(
                        IdScan.IdType.PASSPORT, IdCategory.FIRST
                    )
                }
            }
    }
}
