/*
 * Tracks one entity's completion and sync state; only isCompleted is mutable, and markCompleted
 * sets it.
 */
package com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.processid

data class ProcessIdEntity(
    val _id: Long,
    var isCompleted: Boolean,
    val isSynced: Boolean
) {
    fun markCompleted() {
        this.isCompleted = true
    }
}
