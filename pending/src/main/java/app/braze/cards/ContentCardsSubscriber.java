/*
 * Receives Braze events through trigger and forwards them to static methods on
 * ContentCardsFragment, picking the route by the kind fixed at construction.
 */
package app.braze.cards;

import com.braze.events.ContentCardsUpdatedEvent;
import com.braze.events.IEventSubscriber;
import com.braze.ui.contentcards.ContentCardsFragment;

/** Forwards Braze events to a {@link ContentCardsFragment}; kind 0 handles content card updates. */
public final class ContentCardsSubscriber implements IEventSubscriber {
    public final int kind;
    public final ContentCardsFragment fragment;

    public ContentCardsSubscriber(ContentCardsFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void trigger(final Object eventObj) {
        switch (kind) {
            case 0:
                // Throws ClassCastException if the event is not a ContentCardsUpdatedEvent; a null
                // event passes the cast.
                ContentCardsFragment.B(fragment, (ContentCardsUpdatedEvent) eventObj);
                return;
            default:
                // Only a null event is accepted here.
                if (eventObj != null) {
                    throw new ClassCastException();
                }
                // Only the fragment is passed on; the null event itself is dropped.
                ContentCardsFragment.C(fragment);
                return;
        }
    }
}
