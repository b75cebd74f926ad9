/*
 * A plain mutable holder pairing two GraphicsLayer slots with two MutableScatterSet slots and a
 * flag. Both constructors leave every field null or false.
 */
package ui.graphics;

import androidx.compose.ui.graphics.layer.GraphicsLayer;

import androidx.collection.MutableScatterSet;

public final class LayerHolder {

    public GraphicsLayer firstLayer;

    public GraphicsLayer secondLayer;

    public MutableScatterSet firstConsumer;

    public MutableScatterSet secondConsumer;

    public boolean flag;

    public LayerHolder(int marker) {
    }

    public LayerHolder() {
    }
}
