package inputcontent

/**
 * Content that a keyboard commits (DynamicRangeSpec kind 17 wraps the platform's InputContentInfo).
 * No caller reads a member of it.
 */
interface ContentInfoSource
