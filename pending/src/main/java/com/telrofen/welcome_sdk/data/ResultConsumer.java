/*
 * Consumes values for their side effects on the repository rather than returning anything. accept
 * routes each value to one of five repository methods chosen by kind. Kinds 0, 1 and 3 take a
 * RemoteResult, kind 2 OCR data, and any other kind a core config reader.
 */
package com.telrofen.welcome_sdk.data;

import com.telrofen.welcome_sdk.data.remote.beans.CoreConfigReader;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseOCRData;
import com.telrofen.welcome_sdk.data.remote.beans.RemoteResult;

import app.functional.ObjectConsumer;

// Hands the received value to the repository callback selected by kind.
public final class ResultConsumer implements ObjectConsumer {

    public final IncodeWelcomeRepository repository;
    public final int kind;

    public ResultConsumer(IncodeWelcomeRepository repository, int kind) {
        this.kind = kind;
        this.repository = repository;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void accept(Object it) {
        // Each case ends with break, so exactly one method runs per value; without it, control
        // would fall through and the same value would also be cast for and sent to the next case's
        // method.
        switch (kind) {
            case 0:
                IncodeWelcomeRepository.acceptResult(repository, (RemoteResult) it);
                break;
            case 1:
                IncodeWelcomeRepository.recordResult(repository, (RemoteResult) it);
                break;
            case 2:
                IncodeWelcomeRepository.storeOcrData(repository, (ResponseOCRData) it);
                break;
            case 3:
                IncodeWelcomeRepository.cacheResult(repository, (RemoteResult) it);
                break;
            default:
                IncodeWelcomeRepository.storeCoreConfig(repository, (CoreConfigReader) it);
                break;
        }
    }
}
