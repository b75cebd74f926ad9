package com.cylanix.unifiedmodules.wallet.domain

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

/**
 * Data class representing a context rule within a [FreeBet].
 *
 * Each rule defines an operand, an operation to perform on it and one or more
 * right-hand operand values that are used with the operation.
 *
 * @property operandName the name of the operand this rule applies to.
 * @property operation the operation to apply between the operand and the right operands.
 * @property rightOperand list of values that `operandName` is combined with using `operation`.
 * @constructor Create a [ContextRule].
 */
@Keep
data class ContextRule(
    /** Name of the operand that this rule applies to. */
    @SerializedName("operand_name")
    val operandName: String,
    /** The operation to perform on the operand. */
    @SerializedName("operation")
    val operation: String,
    /** list of values to test against the left operand using `operation`. */
    @SerializedName("right_operand")
    val rightOperand: List<String>
)
