/*
 * Offers a root check as a cold Flow of Boolean. Each collection invokes a static method from
 * ReflectionCache with the context, the int 1 and a listener, and uses decodeString to build the
 * method name when findCached gives null. The listener calls sendRootResult, which emits whether
 * its two ints differ and then closes the channel, so a collector gets at most one value.
 */
package com.telrofen.welcome_sdk.commons.utils

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewConfiguration
import com.telrofen.welcome_sdk.commons.utils.RootDetector
import java.lang.reflect.Method
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import reflection.ReflectionCache

object CoreConfigLoader {
    private var stateIndexB: Int = 0
    private var stateIndexC: Int = 0
    private var stateIndexD: Int = 1
    private var stateIndexA: Int = 1

    private var encodedBytes: ByteArray? = byteArrayOf()

    private var stringKey: Int = 18

    // static initializer
    init {
        // With stateIndexC starting at 0 the sum is 11, which is odd, so initializing the object
        // does not throw.
        val index = stateIndexC + 11
        stateIndexA = index % 128
        if (index % 2 == 0) {
            throw NullPointerException()
        }
    }

    @JvmStatic
    fun observeRootDetection(context: Context): Flow<Boolean> {
        // The block runs on each collection, not when observeRootDetection returns the flow.
        val flow = callbackFlow<Boolean> {
            val appContext = context
            val subscriber = RootDetector.ResultListener { first, second ->
                sendRootResult(this@callbackFlow, first, second)
            }
            try {
                val os = arrayOfNulls<Any>(3)
                os[2] = subscriber
                os[1] = 1
                os[0] = appContext
                // Resolves the detector entry point reflectively and starts the root check
                var method = ReflectionCache.findCached(952506052)
                if (method == null) {
                    val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                    // Subtracts the sign of the timeout (-1, 0 or 1), giving 467, 466 or 465.
                    val first = 466 - (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1)
                    val second = 19 - Gravity.getAbsoluteGravity(0, 0)
                    val key = (3927 - View.MeasureSpec.getMode(0)).toChar()
                    val decoded = arrayOfNulls<Any>(1)
                    decodeString(0, 0, 0, decoded)
                    method = ReflectionCache.resolveMethod(
                        first,
                        second,
                        key,
                        488099188,
                        decoded[0] as String,
                        arrayOf(Context::class.java, Int::class.javaPrimitiveType, RootDetector.ResultListener::class.java)
                    )
                }
                (method as Method).invoke(null, *os)
            } catch (throwable: Throwable) {
                // Method.invoke wraps exceptions from the target in InvocationTargetException, so
                // the underlying cause is rethrown when there is one.
                throw throwable.cause ?: throwable
            }
            // Suspends until sendRootResult or cancellation closes the channel; callbackFlow fails
            // if its block ends while the channel is still open.
            awaitClose()
        }
        stateIndexD = (stateIndexB + 5) % 128
        return flow
    }

    // Builds the lookup string passed to ReflectionCache
    private fun decodeString(offsetSeed: Int, lengthSeed: Int, valueSeed: Byte, out: Array<Any?>) {
        // Zero seeds give a length of 1, so the loop stores the starting value and returns before
        // it reads source. Longer results add each following source byte to a running value.
        var index = 3 - offsetSeed * 3
        val source = encodedBytes
        val length = lengthSeed * 3 + 1
        var value = valueSeed * 2 + 98
        val result = ByteArray(length)
        var position = 0
        if (source == null) {
            value = index + length
        }
        while (true) {
            index++
            result[position] = value.toByte()
            if (++position == length) {
                out[0] = String(result, Charsets.ISO_8859_1)
                return
            }
            value += source!![index]
        }
    }

    private fun sendRootResult(scope: ProducerScope<Boolean>, first: Int, second: Int) {
        // trySend does not suspend. Closing the channel afterwards releases awaitClose and
        // completes the flow.
        scope.trySend(first != second)
        scope.close(null)
    }
}
