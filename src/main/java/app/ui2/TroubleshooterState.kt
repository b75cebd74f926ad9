package app.ui2

import troubleshooting.Troubleshooter

/**
 * The troubleshooters that a rejection dialog lists (showTroubleshootersDialog,
 * showTroubleshootersWithSupportDialog), one item each.
 */
data class TroubleshooterState(val items: ArrayList<Troubleshooter>)
