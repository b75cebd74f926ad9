package app.domain

/**
 * The casino brand. Hosts are picked by ordinal (0 gives "casino", 1 gives "partnerbrand"), so
 * the order of the entries matters.
 */
enum class Brand {
    CylaNix,
    MoheganSun
}
