/*
 * Error state that holds a mutable troubleshooter list plus a retry flag.
 */
package troubleshooting

data class GenericRejection(val troubleshooters : ArrayList<Troubleshooter>,
                            val retry : Boolean) : ErrorState
