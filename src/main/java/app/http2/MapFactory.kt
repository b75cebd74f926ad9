package app.http2

 /**
  * Supplies a factory that creates a new, insertion-ordered LinkedHashMap on every call.
  */
 object MapFactory {
    val mapFactory: () -> MutableMap<Any, Any> = {
        LinkedHashMap()
    }
}
