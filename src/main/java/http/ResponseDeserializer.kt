package http

/** Reads the value out of a server's reply. */
interface ResponseDeserializer {
    fun read(response: ApiResponse): Any?
}
