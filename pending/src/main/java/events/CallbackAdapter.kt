/*
 * Packs six callbacks into one function object: caseIndex picks the branch, captured holds that
 * branch's state, and the invoke argument is the value the caller supplies. Each branch casts both
 * to the types it expects, so a wrong pairing throws a cast exception. Case 4 returns what
 * RemoveFromCustomAttributeArrayStep.a returns; every other branch returns Unit.
 */
package events

import sybetix.PriroVoViewModel
import sybetix.SetBalanceVisibilityAction
import account.hub.MenuItemState
import analytics.event.LogLevel2
import analytics.event.LogRecord
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import app.compose.WidthSetter
import com.braze.BrazeUser
import com.braze.ui.actions.brazeactions.steps.RemoveFromCustomAttributeArrayStep
import com.braze.ui.actions.brazeactions.steps.StepData
import json.JsonMap
import kotlinx.coroutines.launch
import semantics.SemanticsKeys

class CallbackAdapter(
    val captured: Any?,
    val caseIndex: Int,
) : (Any?) -> Any? {
    constructor(map: JsonMap, plugin: PluginDescriptor) : this(map, 0)

    override fun invoke(value: Any?): Any? {
        return when (caseIndex) {
            0 -> {
                val map = captured as JsonMap
                val record = value as LogRecord
                // A missing or non-string name throws on the cast. data is turned into text
                // whatever its type, and vendorTag may be absent.
                record.tag = map["name"] as String
                record.message = map["data"]?.toString()
                // logLevel is matched in any letter case, so "warn" gives WARN. A missing or
                // unrecognised level falls back to DEBUG.
                record.source = map["vendorTag"] as String?
                record.level = when (map["logLevel"]?.toString()?.uppercase()) {
                    "ERROR" -> LogLevel2.ERROR
                    "WARN" -> LogLevel2.WARN
                    "INFO" -> LogLevel2.INFO
                    "TRACE" -> LogLevel2.TRACE
                    else -> LogLevel2.DEBUG
                }
                // Only text equal to "true", in any case, sets isFatal; "yes", "1" or a missing
                // key give false.
                record.isFatal = map["isCloudLog"]?.toString()?.toBoolean() ?: false
                Unit
            }
            1 -> {
                val viewModel = captured as PriroVoViewModel
                val bool = value as Boolean
                // launch returns at once, so the visibility change runs later in the view model's
                // scope.
                viewModel.coroutineScope.launch(block = SetBalanceVisibilityAction(viewModel, bool))
                Unit
            }
            2 -> {
                val setter = captured as WidthSetter
                val coordinates = value as LayoutCoordinates
                setter.setWidth(coordinates.size.width)
                Unit
            }
            3 -> {
                val item = captured as MenuItemState
                val receiver = value as SemanticsPropertyReceiver
                SemanticsKeys.setLabel(receiver, item.label)
                Unit
            }
            4 -> {
                val data = captured as StepData
                val user = value as BrazeUser
                RemoveFromCustomAttributeArrayStep.a(data, user)
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val state = captured as MutableState<Boolean>
                val scope = value as ContentDrawScope
                // Every caseIndex other than 0 to 4 lands here. Content is drawn only while the
                // state is true, so false draws nothing.
                if (state.value) {
                    scope.drawContent()
                }
                Unit
            }
        }
    }
}
