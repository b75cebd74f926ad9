/*
 * Holds three optional timeouts, where null means unset, and compares them by value.
 * validateTimeout is a standalone check; the plain setters here accept any Long without calling
 * it.
 */
package http.client.plugins

class TimeoutConfiguration {
    companion object {
        /**
         * Accepts null or any value above zero; 0 or -1 fail require with
         * IllegalArgumentException.
         */
        fun validateTimeout(value: Long?) {
            require(value == null || value > 0) {
                "Only positive timeout values are allowed, for infinite timeout use HttpTimeout.INFINITE_TIMEOUT_MS"
            }
        }
    }

    var connectTimeoutMillis: Long? = null
    var requestTimeoutMillis: Long? = null
    var socketTimeoutMillis: Long? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || TimeoutConfiguration::class != other::class) return false

        other as TimeoutConfiguration
        if (connectTimeoutMillis != other.connectTimeoutMillis) return false
        if (requestTimeoutMillis != other.requestTimeoutMillis) return false
        if (socketTimeoutMillis != other.socketTimeoutMillis) return false

        return true
    }

    /**
     * Folds the three fields with multiplier 31, a null hashing to 0, so objects that are equal by
     * equals share a hash.
     */
    override fun hashCode(): Int {
        var result = connectTimeoutMillis.hashCode()
        result = 31 * result + requestTimeoutMillis.hashCode()
        result = 31 * result + socketTimeoutMillis.hashCode()
        return result
    }
}
