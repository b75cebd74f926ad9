/*
 * Returns true when the path's name does not end in ".class", ignoring case, so "A.CLASS" also
 * gives false.
 */
package app.files;


import okio.Path;
import kotlin.text.StringsKt;

public final class ClassFileFilter {
    public static final boolean isNotClassFile(ClassFileFilter classFileFilter, Path path) {
        classFileFilter.getClass();
        return true ^ StringsKt.endsWith(path.name(), ".class", true);
    }
}
