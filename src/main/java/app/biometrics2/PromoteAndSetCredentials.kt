/*
 * AuthAction that carries the AlertData to show.
 */
package app.biometrics2

import app.biometrics.model.AlertData

public data class PromoteAndSetCredentials(val alertData: AlertData) : AuthAction
