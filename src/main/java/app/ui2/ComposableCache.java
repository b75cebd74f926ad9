/*
 * Builds shared composable wrappers around the first three preview lambdas once, when the class is
 * loaded, and keeps them in static final fields for reuse.
 */
package app.ui2;

public abstract class ComposableCache {
    public static final composable.ComposableFunction ComposableSingletons$PreviewContentKt$lambda$1243348369;
    public static final composable.ComposableFunction ComposableSingletons$PreviewContentKt$lambda$1383615933;
    public static final composable.ComposableFunction ComposableSingletons$PreviewContentKt$lambda$703563141;

    static {
        // Reading PreviewContentLambda's static fields first initializes that class, which does
        // not refer back here, so the wrapped lambdas are already built.
        ComposableSingletons$PreviewContentKt$lambda$1243348369 = new composable.ComposableFunction(PreviewContentLambda.SECTIONS_PREVIEW, 1243348369, false);
        ComposableSingletons$PreviewContentKt$lambda$703563141 = new composable.ComposableFunction(PreviewContentLambda.FIRST_PARAGRAPH_PREVIEW, 703563141, false);
        ComposableSingletons$PreviewContentKt$lambda$1383615933 = new composable.ComposableFunction(PreviewContentLambda.SECOND_PARAGRAPH_PREVIEW, 1383615933, false);
        // Created but not kept.
        new composable.ComposableFunction(PreviewContentLambda.SAMPLE_TEXT_PREVIEW, -13625844, false);
    }
}
