package mappings

/**
 * When-mapping table: slot i holds the branch number that ordinal i selects, 0 for none. Only the
 * first ordinal is mapped, to branch 1.
 */
object SwitchMapping {
    @JvmField
    val table: IntArray = intArrayOf(1)
}
