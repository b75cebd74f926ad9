package factories

/** Selects, by [kind], what a core API data source builds its requests with. */
class IndexedFactory(@JvmField val kind: Int)
