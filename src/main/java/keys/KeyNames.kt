package keys

/**
 * Names of request attribute keys, looked up by index (the retry plug-in's delay callback reads its
 * delay under index 2, ServiceModules kind 10). The first commit holds no table of these names, so
 * a key's name is made from its index; no code of the app sets such an attribute.
 */
object KeyNames {
    fun byIndex(index: Int): String = "key$index"
}
