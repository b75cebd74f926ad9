package ui.graphics;

import android.graphics.Outline;

import androidx.compose.ui.graphics.Path;

import androidx.compose.ui.graphics.AndroidPath;

import org.jetbrains.annotations.NotNull;

public final class PathOutlineSetter {

    @NotNull
    public static final PathOutlineSetter INSTANCE = new PathOutlineSetter();

    /**
     * Only an AndroidPath can supply an android.graphics.Path; any other Path implementation throws
     * instead of leaving the outline unset.
     */
    public final void setPathOutline(@NotNull Outline outline, @NotNull Path path) {
        if (path instanceof AndroidPath) {
            outline.setPath(((AndroidPath) path).getInternalPath());
            return;
        }
        throw new UnsupportedOperationException("Unable to obtain android.graphics.Path");
    }
}
