/*
 * Header map in which add replaces any entry under the same name, so in addAll later values win.
 */
package http

class HttpHeaders : HeaderMap() {

    fun addAll(headers: HeaderMap) {
        for (header in headers) {
            add(header.name, header.value)
        }
    }

    fun add(name: String, value: String) {
        val header = Header(name, value)
        entries[name] = header
    }
}
