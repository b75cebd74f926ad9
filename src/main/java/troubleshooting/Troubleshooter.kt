/*
 * Pairs a title with a message, with hand-written equality, hash and text that cover both fields.
 */
package troubleshooting

class Troubleshooter(val title : String,
                     val message : String) {
    /**
     * Checks identity first, then type, title and message in turn, and any mismatch returns false.
     */
    override fun equals(other: Any?): Boolean {
        if(this === other) {
            return true
        } else if(other !is Troubleshooter) {
            return false
        } else if(title != other.title) {
            return  false
        } else if(message != other.message) {
            return false
        }
        return true
    }

    /**
     * Mixes both field hashes with a multiplier of 31, so equal objects hash alike.
     */
    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + message.hashCode()
        return result
    }

    override fun toString(): String {
        return "Troubleshooter(title=$title, message=$message)"
    }
}
