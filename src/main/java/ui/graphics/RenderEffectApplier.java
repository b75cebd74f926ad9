package ui.graphics;

import android.graphics.RenderNode;

import androidx.compose.ui.graphics.RenderEffect;

import org.jetbrains.annotations.NotNull;

public final class RenderEffectApplier {

    @NotNull
    public static final RenderEffectApplier INSTANCE = new RenderEffectApplier();

    public final void applyRenderEffect(@NotNull RenderNode renderNode, RenderEffect renderEffect) {
        // A null effect is forwarded as null; otherwise the result of asAndroidRenderEffect() is forwarded.
        renderNode.setRenderEffect(renderEffect != null ? renderEffect.asAndroidRenderEffect() : null);
    }
}
