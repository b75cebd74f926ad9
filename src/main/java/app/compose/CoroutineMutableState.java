/*
 * Joins MutableState and CoroutineScope so one object can serve both roles.
 */
package app.compose;

import androidx.compose.runtime.MutableState;

import kotlinx.coroutines.CoroutineScope;

public interface CoroutineMutableState extends MutableState, CoroutineScope {}
