/*
 * Builds, on each invoke, the message for an unexpected block type, naming the kind that was
 * expected.
 */
package app.errors

import app.blocks.BlockTypes

class BlockTypeMismatchMessage(private val blockType: Short, private val identifier: Int) :
    () -> String {

    override fun invoke(): String {
        val identifierCode = BlockTypes.idOf(identifier)
        // With blockType 5 and identifier 2 the text reads "...identifier=5 met, was expecting
        // META(", then the idOf code, then ")".
        return StringBuilder("Unexpected block type identifier=").append(blockType)
            .append(" met, was expecting ")
            .append(
                // 1 and 2 are the EVENT and META kinds; any other value has no name
                when (identifier) {
                    1 -> "EVENT"
                    2 -> "META"
                    else -> "null"
                }
            ).append("(").append(identifierCode).append(")")
            .toString()
    }
}
