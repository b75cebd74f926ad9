/*
 * Error state that holds only a mutable troubleshooter list, with no retry flag.
 */
package troubleshooting

data class RestrictedAccount(val troubleshooters : ArrayList<Troubleshooter>) : ErrorState
