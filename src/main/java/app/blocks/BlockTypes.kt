package app.blocks

/**
 * The block types of a batch file (Datadog's batch reader, which BlockTypeMismatchMessage copies)
 * with the identifier each block is written under: EVENT 0, META 1, as the served Datadog 3.13.1
 * writes them.
 */
enum class BlockTypes(val identifier: Short) {
    EVENT(0),
    META(1);

    companion object {
        /** The identifier of the block type of [kind], 1-based as BlockTypeMismatchMessage counts (1 EVENT, 2 META). */
        @JvmStatic
        fun idOf(kind: Int): Short = entries[kind - 1].identifier
    }
}
