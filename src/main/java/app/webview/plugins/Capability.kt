/*
 * Describes a plugin capability as a topic, a version and a set of method names, compared by value
 * so that capabilities with equal parts are equal.
 */
package app.webview.plugins

class Capability(val version: Int, val topic: String, val methods: Set<String>) {

    /** For callers that list the methods; a method listed twice counts once. */
    constructor(version: Int, topic: String, methods: List<String>) : this(version, topic, methods.toSet())

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Capability) return false
        if (topic != other.topic) return false
        if (version != other.version) return false
        if (methods != other.methods) return false
        return true
    }

    /**
     * Mixes the same three fields that equals compares, so equal capabilities always hash alike.
     */
    override fun hashCode(): Int {
        var result = topic.hashCode()
        result = result * 31 + version
        result = result * 31 + methods.hashCode()
        return result
    }

    override fun toString(): String = "Capability(topic=$topic, version=$version, methods=$methods)"
}
