/*
 * Immutable record holding three ids, a module type name and an index.
 */
package com.telrofen.welcome_sdk.data.local.model.delayed_onboarding

data class FlowModulesEntity(
	val id: Long,
	val flowConfigId: Long,
	val moduleTypeName: String,
	val moduleId: Long,
	val moduleIndex: Int,
)
