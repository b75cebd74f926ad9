/*
 * Pairs a source class and a target class with the Transformer that converts between them.
 * TransformRegistry matches bindings on these two classes.
 */
package app.transform;

public final class TransformBinding {

    public final Class sourceType;

    public final Class targetType;

    public final Transformer transformer;

    public TransformBinding(Class cls, Class cls2, Transformer transformer) {
        this.sourceType = cls;
        this.targetType = cls2;
        this.transformer = transformer;
    }
}
