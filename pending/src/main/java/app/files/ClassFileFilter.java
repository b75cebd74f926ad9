package app.files;

import kotlin.text.y_2;

import okio.Path;

public final class ClassFileFilter {
    public static final boolean isNotClassFile(ClassFileFilter classFileFilter, Path path) {
        // Throws NullPointerException when the filter argument is null.
        classFileFilter.getClass();
        return true ^ y_2.m(path.b(), ".class", true);
    }
}
