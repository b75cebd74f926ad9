package digest

import java.security.MessageDigest

/** Holds one [MessageDigest] for a key generator (a new one per wrapper, never shared). */
class DigestWrapper(val messageDigest: MessageDigest)
