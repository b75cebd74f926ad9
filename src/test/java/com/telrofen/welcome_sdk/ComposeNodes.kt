package com.telrofen.welcome_sdk

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull

/** The Compose nodes (texts, content descriptions, actions) in an SDK screen's window, for the SDK's screen tests. */
fun nodes(activity: Activity): List<SemanticsNode> {
    val out = mutableListOf<SemanticsNode>()
    fun walk(node: SemanticsNode) { out.add(node); node.children.forEach(::walk) }
    fun find(view: View) {
        if (view is ViewRootForTest) walk(view.semanticsOwner.unmergedRootSemanticsNode)
        if (view is ViewGroup) (0 until view.childCount).forEach { find(view.getChildAt(it)) }
    }
    find(activity.window.decorView)
    return out
}

/** Whether the node shows [text] or has it as its content description. */
fun SemanticsNode.says(text: String) =
    config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } ||
        config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().contains(text)

/** The clickable node that shows [text] or holds the node that does. */
fun clickable(screen: Activity, text: String): SemanticsNode {
    var node: SemanticsNode? = nodes(screen).first { it.says(text) }
    while (node!!.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
    return node
}

/** Clicks the [clickable] node of [text]. */
fun click(screen: Activity, text: String) {
    clickable(screen, text).config[SemanticsActions.OnClick].action!!.invoke()
}
