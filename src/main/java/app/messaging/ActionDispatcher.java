/*
 * Bridges app lifecycle events and result callbacks to a batching dispatcher. The constructor
 * registers the instance with SdkHelper.getInstance2(). After that, onBackground and
 * onActivityStopped each ask the dispatcher to send the batch, passing itemFactory, either at once
 * or scheduled depending on immediate. onError turns an event and a value into an item through
 * itemFactory and adds it to the batch, while onItems and addPending hand their lists straight to
 * the dispatcher. Every mode takes the same path, except in onError, where only mode 0 also
 * triggers a send.
 */
package app.messaging;

import android.app.Activity;

import java.util.List;

import app.batch.ProductSessionClearer;
import app.push.ActivityStateListener;
import app.telemetry.SdkHelper;

public final class ActionDispatcher implements ResultListener, ActivityStateListener {
    /**
     * Receives items and send requests; every send call in this class passes itemFactory to it.
     */
    public final ImageWrapper dispatcher;
    public final ProductSessionClearer itemFactory;
    /**
     * Chooses sendNow over scheduleSend in each send path of this class.
     */
    public final boolean immediate;
    /**
     * Only onError behaves differently for mode 0 than for any other value.
     */
    public final int mode;

    public ActionDispatcher(ImageWrapper dispatcher, ProductSessionClearer itemFactory, boolean immediate, int mode) {
        this.mode = mode;
        switch (mode) {
            case 0: {
                // Registration happens on construction, so each new instance adds one more
                // listener to the shared SdkHelper instance.
                SdkHelper.getInstance2().addListener(this);
                this.dispatcher = dispatcher;
                this.itemFactory = itemFactory;
                this.immediate = immediate;
                break;
            }
            default: {
                SdkHelper.getInstance2().addListener(this);
                this.dispatcher = dispatcher;
                this.itemFactory = itemFactory;
                this.immediate = immediate;
            }
        }
    }

    @Override
    public final void onBackground() {
        switch (this.mode) {
            case 0: {
                if (this.immediate) {
                    this.dispatcher.sendNow(this.itemFactory);
                } else {
                    this.dispatcher.scheduleSend(this.itemFactory);
                }
                break;
            }
            default: {
                if (this.immediate) {
                    this.dispatcher.sendNow(this.itemFactory);
                } else {
                    this.dispatcher.scheduleSend(this.itemFactory);
                }
            }
        }
    }

    @Override
    public final void onActivityStarted(Activity activity) {
    }

    @Override
    public final void onForeground() {
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        switch (this.mode) {
            case 0: {
                if (this.immediate) {
                    this.dispatcher.sendNow(this.itemFactory);
                } else {
                   this.dispatcher.scheduleSend(this.itemFactory);
                }
                break;
            }
            default: {
                if (this.immediate) {
                    this.dispatcher.sendNow(this.itemFactory);
                } else {
                    this.dispatcher.scheduleSend(this.itemFactory);
                }
            }

        }
    }

    private void onStopSession() {
    }


    @Override
    public final void onItems(List items) {
        switch (this.mode) {
            case 0: {
                this.dispatcher.handleItems(items);
                break;
            }
            default: {
                this.dispatcher.handleItems(items);
            }

        }

    }


    @Override
    public final void onError(String event, String value) {
        switch (this.mode) {
            case 0: {
                // The item is built from the error's event and value; with BatchItemFactory this
                // is a TagItem or ImpressionItem stamped in seconds.
                Object item = this.itemFactory.createItem(event, value);
                this.dispatcher.addItem(item);
                if (this.immediate) {
                    this.dispatcher.sendNow(this.itemFactory);
                } else {
                    this.dispatcher.scheduleSend(this.itemFactory);
                }
                break;
            }
            // Here the item is only added; sending is left to a later sendNow or scheduleSend
            // call, such as those from onBackground or onActivityStopped.
            default: {
                Object item = this.itemFactory.createItem(event, value);
                this.dispatcher.addItem(item);
            }

        }
    }

    /**
     * Items whose send failed go back into the batch; they go out with the next send.
     */
    @Override
    public final void addPending(List items) {
        this.dispatcher.addPending(items);
    }

    private void onStartSession() {
    }

    private void onStartActivity(Activity activity) {
    }

    private void onStopActivity(Activity activity) {
    }
}
