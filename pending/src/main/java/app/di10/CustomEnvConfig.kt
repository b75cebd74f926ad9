/*
 * Holds a custom environment's API and web hosts as one environment choice.
 */
package app.di10

import environment.EnvironmentChoice

data class CustomEnvConfig(val api: String, val web: String) : EnvironmentChoice() {
    override fun toString(): String = "Custom(api=$api, web=$web)"
}
