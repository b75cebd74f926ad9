package upload

import com.datadog.android.core.configuration.UploadFrequency

/**
 * Upload settings: how often batches are uploaded and how many batches one upload job may send.
 */
data class DataUploadConfiguration(
    val frequency: UploadFrequency,
    val maxBatchesPerUploadJob: Int
) {
    val frequencyIntervalMs = frequency.baseStepMs
    /**
     * With a 1000 ms base step, long is 10000 ms and short is 5000 ms.
     */
    val longIntervalMs = 10 * frequencyIntervalMs
    val shortIntervalMs = 5 * frequencyIntervalMs

    companion object
}
