package betslip

/** Writes a model as JSON text. */
interface BetSlipMapper {
    fun serialize(model: Any): String
}
