/*
 * Identifies a devstack environment choice by its devstack name alone.
 */
package app.di10

import environment.EnvironmentChoice

data class DevStackConfig(val devstackName: String) : EnvironmentChoice() {
    override fun toString(): String = "DevStack(devstackName=$devstackName)"
}
