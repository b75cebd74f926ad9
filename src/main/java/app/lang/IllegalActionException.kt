package app.lang

/**
 * Kotlin's NoWhenBranchMatchedException under its shrunk name: thrown by a `when` that met a
 * value none of its branches covers. The callers always pass 0, which selects nothing.
 */
class IllegalActionException(@Suppress("UNUSED_PARAMETER") kind: Int) : NoWhenBranchMatchedException()
