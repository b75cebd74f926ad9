/*
 * Module status that wraps an ErrorState, with data-class equality and copy.
 */
package troubleshooting

data class Error(val geolocationFailure: ErrorState) : ModuleStatus
