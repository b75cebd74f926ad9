/*
 * Holds one rule: an operand name, an operation and its right operands.
 */
package app.wallet.model

data class ContextRule(
    val operandName: String,
    val operation: String,
    val rightOperand: ArrayList<Any>
)
