/*
 * Supplies four preview bodies as shared singleton lambdas, each picked by its id. Ids 0 to 2
 * build their text from string resources looked up through the Composer, and the remaining variant
 * uses fixed sample words. Every branch first checks whether the call may be skipped and draws
 * only when it may not.
 */
package app.ui2;

import androidx.compose.runtime.Composer;

import app.compose.util.CommonUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PreviewContentLambda implements Function2 {
    /**
     * The class itself creates only these four instances, and ComposableCache wraps the first
     * three.
     */
    public static final PreviewContentLambda SECTIONS_PREVIEW = new PreviewContentLambda(0);
    public static final PreviewContentLambda FIRST_PARAGRAPH_PREVIEW = new PreviewContentLambda(1);
    public static final PreviewContentLambda SECOND_PARAGRAPH_PREVIEW = new PreviewContentLambda(2);
    public static final PreviewContentLambda SAMPLE_TEXT_PREVIEW = new PreviewContentLambda(3);
    public final int $classId;

    public PreviewContentLambda(int i) {
        this.$classId = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Each variant skips recomposition when nothing changed and the composer allows it.
        switch (this.$classId) {
            case 0:
                Composer composer = (Composer) obj;
                // With flags of 2 the masked value equals 2, and a skipping composer jumps to the
                // group end without drawing. Flags of 0 or 3 mask to 0 or 3, so the text is drawn
                // regardless of the composer.
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Alternates body and text calls for two pairs, each with a null modifier and
                    // flags of 0, and the body calls add a last argument of 2.
                    Composables.TroubleshooterBody(CommonUtils.getStringRes(composer, 2131951970), null, composer, 0, 2);
                    Composables.TroubleshooterText(CommonUtils.getStringRes(composer, 2131951969), null, composer, 0);
                    Composables.TroubleshooterBody(CommonUtils.getStringRes(composer, 2131951966), null, composer, 0, 2);
                    Composables.TroubleshooterText(CommonUtils.getStringRes(composer, 2131951965), null, composer, 0);
                }
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    Composables.TroubleshooterText(CommonUtils.getStringRes(composer2, 2131951963), null, composer2, 0);
                }
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer3.getSkipping()) {
                    composer3.skipToGroupEnd();
                } else {
                    Composables.TroubleshooterText(CommonUtils.getStringRes(composer3, 2131951959), null, composer3, 0);
                }
                return Unit.INSTANCE;
            default:
                Composer composer4 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer4.getSkipping()) {
                    composer4.skipToGroupEnd();
                } else {
                    // Unlike the resource-based variants, this one passes flags of 6 with fixed
                    // literal strings.
                    Composables.TroubleshooterBody("Paragraph title", null, composer4, 6, 2);
                    Composables.TroubleshooterText("Paragraph", null, composer4, 6);
                }
                return Unit.INSTANCE;
        }
    }
}
