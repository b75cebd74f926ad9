package app.prirovo.ui

/**
 * A rank of seven steps, from the first (number 1) to the seventh (number 7); Tier.toNumber gives
 * a tier's number.
 */
enum class Tier {
    TIER_1,
    TIER_2,
    TIER_3,
    TIER_4,
    TIER_5,
    TIER_6,
    TIER_7,
}
