package environment

import org.json.JSONObject

/**
 * One entry of an {"errors": [...]} body (ApiClient.toErrorJson, CheckBuilder.errorsToJson):
 * {"message": text}. It is a JSONObject, so org.json writes it as an object when the list holding
 * it is put into the body.
 */
class ErrorItem(message: String) : JSONObject() {
    init {
        put("message", message)
    }
}
