package typechecking

import kotlin.reflect.jvm.internal.impl.types.KotlinType

/**
 * One step of the breadth-first walk up a class's supertypes (AppHelpers.isSubtypeOfSpecial): the
 * type reached and the step it was reached from, null at the start, so that a found supertype can be
 * substituted back along the path.
 */
class SubtypePathNode(val type: KotlinType, val previous: SubtypePathNode?)
