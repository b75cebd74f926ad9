package bridgemessages

import com.google.gson.Gson

/** Turns the bridge's messages into JSON and back with [gson]. */
class MessageSerializer(val gson: Gson)
