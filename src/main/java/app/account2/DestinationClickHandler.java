/*
 * Callback that finishes a navigation to one DestinationRoute. Given a result object, it tells the
 * WalletBridge the page is visible, logs the route together with that result, then completes the
 * shared CompletableDeferred so the code awaiting it resumes. The variant selects a switch branch,
 * but every branch runs the same three steps in the same order, so all variants behave alike.
 */
package app.account2;

import kotlinx.coroutines.CompletableDeferred;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DestinationClickHandler implements Function1<Object, Unit> {
    public final int variant;
    public final WalletBridge viewModel;
    public final DestinationRoute destination;
    /**
     * Deferred that the awaiting side creates and waits on; this handler only completes it.
     */
    public final CompletableDeferred channel;

    public DestinationClickHandler(WalletBridge walletBridge, DestinationRoute destinationRoute, CompletableDeferred deferredResult, int i) {
        this.variant = i;
        this.viewModel = walletBridge;
        this.destination = destinationRoute;
        this.channel = deferredResult;
    }

    @Override
    public final Unit invoke(Object obj) {
        switch (this.variant) {
            case 0: {
                WalletBridge walletBridge = this.viewModel;
                DestinationRoute destinationRoute = this.destination;
                // onPageVisible runs before complete, so code resumed by the deferred runs after
                // the page has been reported visible.
                walletBridge.onPageVisible(destinationRoute);
                walletBridge.logger.log(destinationRoute, obj);
                // complete returns false and changes nothing if the deferred already holds a
                // value, so a second call still reports and logs but cannot replace the first
                // result.
                this.channel.complete(obj);
                return Unit.INSTANCE;
            }
            case 1: {
                WalletBridge walletBridge = this.viewModel;
                DestinationRoute destinationRoute = this.destination;
                walletBridge.onPageVisible(destinationRoute);
                walletBridge.logger.log(destinationRoute, obj);
                this.channel.complete(obj);
                return Unit.INSTANCE;
            }
            case 2: {
                WalletBridge walletBridge = this.viewModel;
                DestinationRoute destinationRoute = this.destination;
                walletBridge.onPageVisible(destinationRoute);
                walletBridge.logger.log(destinationRoute, obj);
                this.channel.complete(obj);
                return Unit.INSTANCE;
            }
            case 3: {
                WalletBridge walletBridge = this.viewModel;
                DestinationRoute destinationRoute = this.destination;
                walletBridge.onPageVisible(destinationRoute);
                walletBridge.logger.log(destinationRoute, obj);
                this.channel.complete(obj);
                return Unit.INSTANCE;
            }
            case 4: {
                WalletBridge walletBridge = this.viewModel;
                DestinationRoute destinationRoute = this.destination;
                walletBridge.onPageVisible(destinationRoute);
                walletBridge.logger.log(destinationRoute, obj);
                this.channel.complete(obj);
                return Unit.INSTANCE;
            }
            // Any variant outside 0 to 4 lands here and does the same as the other branches.
            default: {
                WalletBridge walletBridge = this.viewModel;
                DestinationRoute destinationRoute = this.destination;
                walletBridge.onPageVisible(destinationRoute);
                walletBridge.logger.log(destinationRoute, obj);
                this.channel.complete(obj);
                return Unit.INSTANCE;
            }
        }
    }
}
