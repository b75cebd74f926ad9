/*
 * A provider with a fixed ProviderSlot built from ScrollDefaults.DEFAULT; it wraps each value as
 * an override with no policy.
 */
package app.compose;

import org.jetbrains.annotations.NotNull;

import scroll.ScrollDefaults;

public final class ProvidedValueHolder extends ProviderBase {

    @NotNull
    private final ProviderSlot slot = new ProviderSlot(ScrollDefaults.DEFAULT);

    public ProvidedValueHolder() {
        super(ProviderDefaults.DEFAULT, null);
    }

    @Override
    public final SlotHolder getProvider() {
        return this.slot;
    }

    @Override
    public final ProvidedValue createProvidedValue(Object value) {
        // Because isOverride is true, shouldProvide returns false for every value made here.
        return new ProvidedValue(this, value, value == null, null, true);
    }
}
