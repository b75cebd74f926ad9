package app.ui2

import java.util.ArrayList

/**
 * Content type provider. An index outside items throws from the list access.
 */
class TroubleshootersItemGetter(private val items: ArrayList<BottomAction>) :
    (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        // All rows share one content type; the lookup only validates the index.
        items[index]
        return null
    }

}
