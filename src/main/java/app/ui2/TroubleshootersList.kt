/*
 * Holds the ordered BottomAction items that TroubleshootersListBuilder renders as rows.
 */
package app.ui2

import java.util.ArrayList

data class TroubleshootersList(val items: ArrayList<BottomAction>)
