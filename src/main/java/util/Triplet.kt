package util

/** Three counts in order (the face-login sync's total, synced and refused attempts: FaceLoginSyncResultHandler). */
typealias Triplet = Triple<Int, Int, Int>
