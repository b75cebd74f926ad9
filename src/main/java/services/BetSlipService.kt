package services

import java.util.HashSet
import java.util.LinkedHashMap

/** Takes a log entry: its severity, message, error, attributes and tags. */
interface BetSlipService {
    fun log(
        severity: Int,
        message: String,
        error: Throwable?,
        attributes: LinkedHashMap<*, *>,
        tags: HashSet<*>,
    )
}
