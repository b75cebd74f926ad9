/*
 * An RxJava SingleOnSubscribe that starts the same reflective root check on every subscription. It
 * wraps the emitter in a RootCheckCallback, gets a static method from ReflectionCache, and builds
 * that method's name with decodeString when findCached gives null. It then invokes the method with
 * the context, the int 1 and the callback. The callback later completes the Single with one
 * Boolean. Exceptions from the call reach the caller of subscribe with InvocationTargetException
 * unwrapped.
 */
package com.telrofen.welcome_sdk.commons.utils

import android.content.Context
import android.os.Process
import android.view.View
import android.view.ViewConfiguration
import com.telrofen.welcome_sdk.commons.utils.RootDetector
import java.lang.reflect.Method
import reflection.ReflectionCache
import io.reactivex.rxjava3.core.SingleEmitter
import io.reactivex.rxjava3.core.SingleOnSubscribe

class RootCheckSubscriber<T>(private val appContext: Context) : SingleOnSubscribe<T> {

    companion object {
        private var encodedBytes: ByteArray? = byteArrayOf()

        private var stringKey: Int = 215
        private var stateIndexD: Int = 0
        private var stateIndexB: Int = 1

        // Builds the lookup string passed to ReflectionCache
        private fun decodeString(lengthSeed: Int, offsetSeed: Short, valueSeed: Byte, out: Array<Any?>) {
            // The length is 1 minus three times lengthSeed, so lengthSeed must be 0 or negative.
            // With 0, one byte is written and source is never read. Each further byte is
            // subtracted from the running value.
            var value = 98 - valueSeed * 3
            val length = 1 - lengthSeed * 3
            val source = encodedBytes
            var index = 3 - offsetSeed * 3
            val result = ByteArray(length)
            var position = 0
            if (source == null) {
                value = -index + value
            }
            while (true) {
                result[position] = value.toByte()
                position++
                index++
                if (position == length) {
                    out[0] = String(result, Charsets.ISO_8859_1)
                    return
                }
                value = -source!![index] + value
            }
        }
    }

    override fun subscribe(emitter: SingleEmitter<T>) {
        val appContext = appContext
        val subscriber = RootCheckCallback(emitter)
        try {
            // The slots follow the parameter type order given to resolveMethod: Context, then int,
            // then the listener.
            val os = arrayOfNulls<Any>(3)
            os[2] = subscriber
            os[1] = 1
            os[0] = appContext
            // Resolves the detector entry point reflectively and starts the root check
            var method = ReflectionCache.findCached(952506052)
            if (method == null) {
                // Shifting right by 16 drops the low 16 bits, so any duration under 65536 leaves
                // 465.
                val staticDepth1 = 465 - (ViewConfiguration.getPressedStateDuration() shr 16)
                val staticDepth2 = 19 - View.resolveSize(0, 0)
                val charK = (Process.getGidForName("") + 3928).toChar()
                val obj = arrayOfNulls<Any>(1)
                decodeString(0, 0, 0, obj)
                method = ReflectionCache.resolveMethod(
                    staticDepth1,
                    staticDepth2,
                    charK,
                    488099188,
                    obj[0] as String,
                    arrayOf(Context::class.java, Int::class.javaPrimitiveType, RootDetector.ResultListener::class.java)
                )
            }
            (method as Method).invoke(null, *os)
        } catch (throwable: Throwable) {
            // Unwraps the InvocationTargetException from Method.invoke so that the target's own
            // exception propagates.
            throw throwable.cause ?: throwable
        }
        stateIndexD = (stateIndexB + 5) % 128
    }
}
