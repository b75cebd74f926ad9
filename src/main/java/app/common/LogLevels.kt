package app.common

import androidx.camera.core.Logger
import app.reflect.LibraryMembers

/**
 * Whether CameraX's Logger writes messages of [level] (an android.util.Log level) under [tag]: its own
 * check (Logger.isLogLevelEnabled, private to the library).
 */
fun isLogLevelEnabled(level: Int, tag: String): Boolean =
    LibraryMembers.callStatic(
        Logger::class.java,
        "isLogLevelEnabled",
        arrayOf(String::class.java, Int::class.javaPrimitiveType),
        tag,
        level,
    ) as Boolean
