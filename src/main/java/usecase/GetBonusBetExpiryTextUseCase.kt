package usecase

import ioc.CoreIoC
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

/**
 * What the account menu words a bonus bet's expiry with: the CoreIoC it takes the resources from and
 * the format of the wallet's expiry dates (UTC, "yyyy-MM-dd'T'HH:mm:ss'Z'").
 */
class GetBonusBetExpiryTextUseCase(val coreIoC: CoreIoC) {
    val dateFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US).apply {
        timeZone = TimeZone.getTimeZone("UTC")
    }
}
