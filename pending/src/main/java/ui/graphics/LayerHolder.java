package ui.graphics;

import androidx.compose.ui.graphics.layer.GraphicsLayer;

import common.IndexedConsumer;

public final class LayerHolder {

    public GraphicsLayer firstLayer;

    public GraphicsLayer secondLayer;

    public IndexedConsumer firstConsumer;

    public IndexedConsumer secondConsumer;

    public boolean flag;

    /**
     * The int argument is ignored; both constructors leave every field at its default.
     */
    public LayerHolder(int marker) {
    }

    public LayerHolder() {
    }
}
