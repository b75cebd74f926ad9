package ui.content

/** Collection of tags. */
data class Tags(val tags: Map<String, Any?>) {
    /**
     * Shared instance holding no tags.
     */
    companion object { val EMPTY = Tags(emptyMap()) }
}
