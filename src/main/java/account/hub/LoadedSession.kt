/*
 * Holds a loaded session's last login, which may be null, and its duration text as one
 * SessionState value. Both fields feed equals and hashCode, so a copy with a new duration compares
 * unequal to the old one, while a copy with the same values compares equal.
 */
package account.hub

class LoadedSession(lastLogin: String?, sessionDuration: String) : SessionState {
    val lastLogin: String? = lastLogin
    val sessionDuration: String = sessionDuration

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LoadedSession) return false

        if (this.lastLogin != other.lastLogin) return false
        if (this.sessionDuration != other.sessionDuration) return false

        return true
    }

    override fun hashCode(): Int {
        var s = lastLogin.hashCode()
        s = 31 * s + sessionDuration.hashCode()
        return s
    }

    /** This session with the values given replaced (the view model's timer renews the duration). */
    fun copy(lastLogin: String? = this.lastLogin, sessionDuration: String = this.sessionDuration): LoadedSession =
        LoadedSession(lastLogin, sessionDuration)

    override fun toString(): String {
        return "Loaded(lastLogin=$lastLogin, sessionDuration=$sessionDuration)"
    }
}
