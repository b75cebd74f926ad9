/*
 * Turns a log event into a JSON string. Tags are split, passed through the constraint transforms,
 * capped and rejoined. Top-level and user attributes are sanitized and normalized before they are
 * written. Fixed fields go in first (status, logger, device, then optional user, network, error
 * and build id), followed by the extra attributes with reserved keys skipped. Tag problems are
 * reported through the internal logger rather than thrown, so serialization still returns a
 * string.
 */
package app.logs.serialization

import app.auth3.AttributeSanitizer
import app.logs.channel.ChannelListener
import app.logs.constraints.DataConstraints
import app.logs.diagnostics.InternalLogger
import app.logs.diagnostics.LogLevel2
import app.logs.diagnostics.LogSource
import app.logs.model.LogEvent
import app.logs.model.UserInfo
import app.support2.JsonConverter
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive

internal class LogEventSerializer(private val internalLogger: InternalLogger) : ChannelListener<LogEvent> {

    /**
     * Supplies the ordered tag transforms and is handed to the attribute sanitizer for both
     * attribute maps.
     */
    private val dataConstraints = DataConstraints(internalLogger = internalLogger)

    override fun serialize(model: LogEvent): String {
        // Splitting on commas keeps empty pieces: "a,,b" gives "a", "" and "b", and an empty
        // ddtags gives one empty tag, each of which still goes through the transforms.
        val providedTags = model.ddtags.split(DD_TAGS_DELIMITER)
        val tags = mutableListOf<String>()

        for (originalTag in providedTags) {
            // Applies each transform in turn; a null result drops the tag
            val transformedTag = dataConstraints.transforms.fold<(String) -> String?, String?>(originalTag) { acc, transform ->
                acc ?: return@fold null
                // Once any transform yields null, the early return keeps null for all later
                // transforms, so a dropped tag never comes back.
                transform(acc)
            }

            when {
                // A dropped tag is logged as an error on each occurrence, naming the original
                // text.
                transformedTag == null -> dataConstraints.internalLogger.log(
                    level = LogLevel2.ERROR,
                    source = LogSource.USER,
                    message = { "Tag \"$originalTag\" is invalid and was dropped" }
                )

                // A changed tag is kept in its new form, and its warning is requested only once.
                transformedTag != originalTag -> dataConstraints.internalLogger.log(
                    level = LogLevel2.WARN,
                    source = LogSource.USER,
                    message = { "Tag \"$originalTag\" was changed to \"$transformedTag\"" },
                    onlyOnce = true
                )
            }

            if (transformedTag != null) {
                tags.add(transformedTag)
            }
        }

        // Counts only tags that survived the transforms. For example, 103 surviving tags give 3
        // removed, while 100 or fewer give zero or less and no warning.
        val tagsRemovedCount = tags.size - MAX_TAG_COUNT
        if (tagsRemovedCount > 0) {
            dataConstraints.internalLogger.log(
                level = LogLevel2.WARN,
                source = LogSource.USER,
                message = { "Too many tags were added, $tagsRemovedCount of them were dropped" }
            )
        }

        // Keeps the first MAX_TAG_COUNT surviving tags in input order and rejoins them with the
        // same delimiter.
        val validTags = tags.take(MAX_TAG_COUNT).joinToString(separator = DD_TAGS_DELIMITER)
        // Blank keys are removed only after sanitizing, so a key the sanitizer turns blank is also
        // removed.
        val sanitizedAttributes = AttributeSanitizer.sanitize(dataConstraints = dataConstraints, attributes = model.additionalProperties)
            .filterNot { it.key.isBlank() }
        // User extra attributes are sanitized separately with the "usr" nesting prefix and then
        // normalized, so they never mix with top-level attributes.
        val usr = model.usr?.let { usr ->
            UserInfo(
                id = usr.id,
                name = usr.name,
                email = usr.email,
                additionalProperties = JsonConverter.normalizeValues(data = AttributeSanitizer.sanitize(dataConstraints = dataConstraints, attributes = usr.additionalProperties, nestingPrefix = "usr", groupName = null), internalLogger = internalLogger)
                    .toMutableMap()
            )
        }
        val additionalProperties = JsonConverter.normalizeValues(data = sanitizedAttributes, internalLogger = internalLogger)
            .toMutableMap()

        val json = JsonObject()
        json.add("status", JsonPrimitive(model.status.jsonValue))
        json.addProperty("service", model.service)
        json.addProperty("message", model.message)
        json.addProperty("date", model.date)

        val logger = model.logger
        val loggerJson = JsonObject()
        loggerJson.addProperty("name", logger.name)
        // The thread name is left out when null; the optional fields below follow the same rule,
        // so absent values never appear as JSON nulls.
        logger.threadName?.let { loggerJson.addProperty("thread_name", it) }
        loggerJson.addProperty("version", logger.version)
        json.add("logger", loggerJson)

        val ddJson = JsonObject()
        val deviceJson = JsonObject()
        deviceJson.addProperty("architecture", model.dd.device.architecture)
        ddJson.add("device", deviceJson)
        json.add("_dd", ddJson)

        if (usr != null) {
            val usrJson = JsonObject()
            usr.id?.let { usrJson.addProperty("id", it) }
            usr.name?.let { usrJson.addProperty("name", it) }
            usr.email?.let { usrJson.addProperty("email", it) }
            for ((key, value) in usr.additionalProperties) {
                if (key !in UserInfo.RESERVED_PROPERTIES) {
                    usrJson.add(key, JsonConverter.toJsonElement(value))
                }
            }
            json.add("usr", usrJson)
        }

        model.network?.let { network ->
            val networkJson = JsonObject()
            val client = network.client
            val clientJson = JsonObject()
            client.simCarrier?.let { simCarrier ->
                val simCarrierJson = JsonObject()
                simCarrier.id?.let { simCarrierJson.addProperty("id", it) }
                simCarrier.name?.let { simCarrierJson.addProperty("name", it) }
                clientJson.add("sim_carrier", simCarrierJson)
            }
            client.signalStrength?.let { clientJson.addProperty("signal_strength", it) }
            client.downlinkKbps?.let { clientJson.addProperty("downlink_kbps", it) }
            client.uplinkKbps?.let { clientJson.addProperty("uplink_kbps", it) }
            clientJson.addProperty("connectivity", client.connectivity)
            networkJson.add("client", clientJson)
            json.add("network", networkJson)
        }

        model.error?.let { error ->
            val errorJson = JsonObject()
            errorJson.addProperty("kind", error.kind)
            error.message?.let { errorJson.addProperty("message", it) }
            error.stack?.let { errorJson.addProperty("stack", it) }
            error.fingerprint?.let { errorJson.addProperty("fingerprint", it) }
            error.threads?.let { threads ->
                val threadsJson = JsonArray(threads.size)
                for (thread in threads) {
                    val threadJson = JsonObject()
                    threadJson.addProperty("name", thread.name)
                    threadJson.addProperty("crashed", thread.crashed)
                    threadJson.addProperty("stack", thread.stack)
                    thread.state?.let { threadJson.addProperty("state", it) }
                    threadsJson.add(threadJson)
                }
                errorJson.add("threads", threadsJson)
            }
            json.add("error", errorJson)
        }

        model.buildId?.let { json.addProperty("build_id", it) }
        // Written even when every tag was dropped, in which case it is an empty string.
        json.addProperty("ddtags", validTags)
        // Added last. Gson's JsonObject.add replaces an existing member, so any non-reserved key
        // matching a field written above would overwrite that field.
        for ((key, value) in additionalProperties) {
            if (key !in LogEvent.RESERVED_PROPERTIES) {
                json.add(key, JsonConverter.toJsonElement(value))
            }
        }

        return json.toString()
    }

    companion object {
        private const val DD_TAGS_DELIMITER = ","
        /**
         * Upper bound on tags kept per event; the rest are dropped with a single warning.
         */
        private const val MAX_TAG_COUNT = 100
    }
}
