package app.biometrics2

import java.io.Serializable

/**
 * What the biometrics prompt activity is started for; passed in its intent under "INPUT_KEY".
 */
interface AuthAction : Serializable
