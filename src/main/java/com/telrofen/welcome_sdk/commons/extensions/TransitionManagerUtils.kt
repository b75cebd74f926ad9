/*
 * Starts delayed view transitions on a ViewGroup and runs a callback when one ends, but only if
 * the accessibility flag passed in is true. Both shorter overloads delegate to the four-argument
 * one. The first supplies a callback that announces a subtree content change. The second supplies
 * a new AutoTransition. The full overload attaches its listener before handing the transition to
 * TransitionManager.
 */
package com.telrofen.welcome_sdk.commons.extensions

import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import androidx.annotation.Keep
import androidx.transition.Transition
import androidx.transition.TransitionManager

@Keep
object TransitionManagerUtils {

    private var counterBase = 0
    private var counterState = 1
    private var counterSeed = 1
    private var counterDerived = (counterSeed + 109) % 128

    /**
     * When the flag is true and the transition ends, the scene root reports a subtree content
     * change on itself, so accessibility services re-read the layout.
     */
    @JvmStatic
    fun beginDelayedTransition(sceneRoot: ViewGroup, isAccessibilityVoiceOverActive: Boolean) {
        beginDelayedTransition(sceneRoot, isAccessibilityVoiceOverActive) {
            sceneRoot.notifySubtreeAccessibilityStateChanged(sceneRoot, sceneRoot, AccessibilityEvent.CONTENT_CHANGE_TYPE_SUBTREE)
        }
        counterState = (counterBase + 37) % 128
    }

    /**
     * Builds a new AutoTransition on every call, so each call's listener sits on its own
     * transition object.
     */
    @JvmStatic
    fun beginDelayedTransition(sceneRoot: ViewGroup, isAccessibilityVoiceOverActive: Boolean, onEndCallback: () -> Unit) {
        beginDelayedTransition(sceneRoot, androidx.transition.AutoTransition(), isAccessibilityVoiceOverActive, onEndCallback)
        val i = counterBase + 35
        counterState = i % 128
        if (i % 2 == 0) {
            73 / 0
        }
    }

    @JvmStatic
    fun beginDelayedTransition(sceneRoot: ViewGroup, transition: Transition, isAccessibilityVoiceOverActive: Boolean, onEndCallback: () -> Unit) {
        // Added before TransitionManager receives the transition below, so the listener is already
        // attached when the end event fires.
        transition.addListener(object : Transition.TransitionListener {
            private var listenerBase = 0
            private var listenerState = 1
            override fun onTransitionStart(transition: Transition) {
                listenerState = (listenerBase + 69) % 128
                val i = listenerBase + 59
                listenerState = i % 128
                if (i % 2 == 0) {
                    73 / 0
                }
            }


            // The two-argument start and end callbacks forward to the one-argument forms, so both
            // styles reach the same code.
            override fun onTransitionStart(transition: Transition, flag: Boolean) {
                onTransitionStart(transition)
            }

            override fun onTransitionEnd(transition: Transition, flag: Boolean) {
                onTransitionEnd(transition)
            }

            override fun onTransitionCancel(transition: Transition) {
                val i = listenerBase + 5
                listenerState = i % 128
                if (i % 2 == 0) {
                    throw NullPointerException()
                }
                listenerState = (listenerBase + 89) % 128
            }

            override fun onTransitionPause(transition: Transition) {
                listenerBase = (listenerState + 37) % 128
                val i = listenerState + 75
                listenerBase = i % 128
                if (i % 2 != 0) {
                    throw NullPointerException()
                }
            }

            override fun onTransitionResume(transition: Transition) {
                listenerBase = (listenerState + 81) % 128
                val i = listenerBase + 113
                listenerState = i % 128
                if (i % 2 == 0) {
                    throw NullPointerException()
                }
            }

            override fun onTransitionEnd(transition: Transition) {
                listenerState = (listenerBase + 25) % 128
                // The flag is captured from the call; when it was false, the transition ends
                // without running the callback.
                if (isAccessibilityVoiceOverActive) {
                    listenerState = (listenerBase + 53) % 128
                    onEndCallback()
                }
            }
        })
        TransitionManager.beginDelayedTransition(sceneRoot, transition)
        val i = counterBase + 103
        counterState = i % 128
        if (i % 2 == 0) {
            throw NullPointerException()
        }
    }
}
