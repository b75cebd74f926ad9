package wallet

import app.wallet.model.FreeBet

/** A bonus bet as the account menu reads it: its amount, expiry date and the rules on where it applies. */
data class BonusBet(val amount: Float, val expiryDate: String, val rules: List<BonusBetRule>) {
    /** [freeBet]'s balance, expiry and context rules. */
    constructor(freeBet: FreeBet) : this(
        freeBet.balance,
        freeBet.expiry,
        freeBet.contextRules.map { BonusBetRule(it.operandName, it.operation, it.rightOperand.map(Any::toString)) }
    )
}

/** A rule of a bonus bet: [field] [operator] [values] (e.g. product in [sportsbook]). */
data class BonusBetRule(val field: String, val operator: String, val values: List<String>)
