/*
 * Defers one of thirteen card operations until invoke, applying the chosen one to the stored card.
 * Kinds 0–4 call BaseCardView, 5–10 call Card, and 11 and any other value call ContentCardAdapter.
 */
package app.braze.support;

import com.braze.models.cards.Card;
import com.braze.ui.contentcards.adapters.ContentCardAdapter;
import com.braze.ui.widget.BaseCardView;

import kotlin.jvm.functions.Function0;

public final class CardActionSupplier implements Function0 {
    /**
     * Any value outside 0..11, negatives included, takes the default branch,
     * ContentCardAdapter.h(card).
     */
    public final int kind;
    public final Card card;

    public CardActionSupplier(Card card, int i) {
        this.kind = i;
        this.card = card;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.kind;
        Card card = this.card;
        switch (i) {
            case 0: return BaseCardView.d(card);
            case 1: return BaseCardView.e(card);
            case 2: return BaseCardView.a(card);
            case 3: return BaseCardView.c(card);
            case 4: return BaseCardView.f(card);
            case 5: return Card.h(card);
            case 6: return Card.c(card);
            case 7: return Card.i(card);
            case 8: return Card.e(card);
            case 9: return Card.d(card);
            case 10: return Card.f(card);
            case 11: return ContentCardAdapter.c(card);
            default: return ContentCardAdapter.h(card);
        }
    }
}
