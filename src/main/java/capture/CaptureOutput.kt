package capture

/**
 * The output side of a capture node (the node's field d once an output is attached); the release
 * path only checks that one is there.
 */
class CaptureOutput
