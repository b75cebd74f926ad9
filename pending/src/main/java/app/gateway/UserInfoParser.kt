/*
 * Parses a JSON string with Gson into a UserInfo via UserInfoReader, returning null instead of
 * throwing on bad input and logging the failure at error level to maintainer and telemetry
 * targets.
 */
package app.gateway

import com.google.gson.JsonParseException
import com.google.gson.JsonParser

import logs.InternalLogger
import logs.LogLevel2
import logs.LogSource

import logging.InternalLogging

import messages.DeferredMessage

import model.UserInfo
import model.UserInfoReader

internal class UserInfoParser(val internalLogger: InternalLogger) {
    fun parse(model: String): UserInfo? {
        return try {
            try {
                JsonParser.parseString(model).asJsonObject.let(UserInfoReader::read)
            } catch (e: IllegalStateException) {
                // Non-object JSON such as "[1]" makes asJsonObject throw IllegalStateException;
                // rewrapping it sends it to the one handler below.
                throw JsonParseException("Unable to parse json into type UserInfo", e)
            }
        } catch (e: JsonParseException) {
            InternalLogging.log(internalLogger, LogLevel2.ERROR, listOf(
                LogSource.MAINTAINER,
                LogSource.TELEMETRY
            ), DeferredMessage(model, 5), e)
            null
        }
    }

    companion object
}
