/*
 * Carries one value supplied for a composition local, together with its provider, an optional
 * equality policy and an override flag. The only constructor sets state and accessor to null and
 * active to true. As a result, resolveValue returns null when valueIsNull is set and otherwise
 * returns the stored value.
 */
package app.compose;

import androidx.compose.runtime.CompositionLocalAccessorScope;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

public final class ProvidedValue {

    @NotNull
    private final CompositionLocalBase provider;
    private final Function1<CompositionLocalAccessorScope, Object> accessor;

    private final Object value;
    private final MutableState<Object> state;
    private final boolean valueIsNull;
    private final boolean isOverride;
    private final PolicyEquivalence policy;

    public boolean active;


    /**
     * valueIsNull tells a deliberate null apart from a missing value; ProvidedValueHolder passes
     * value == null here.
     */
    public ProvidedValue(ProviderBase provider, Object value, boolean valueIsNull, PolicyEquivalence policy, boolean isOverride) {
        this.provider = provider;
        this.value = value;
        this.valueIsNull = valueIsNull;
        this.policy = policy;
        this.state = null;
        this.accessor = null;
        this.isOverride = isOverride;
        this.active = true;
    }

    public final CompositionLocalBase getProvider() {
        return this.provider;
    }

    public final Function1<CompositionLocalAccessorScope, Object> getAccessor() {
        return this.accessor;
    }

    /** The provided value to use. */
    public final Object resolveValue() {
        if (this.valueIsNull) {
            return null;
        }
        State value2 = this.state;
        if (value2 != null) {
            return value2.getValue();
        }
        Object obj = this.value;
        if (obj == null) {
            // The throw null that follows ends this path even if throwUnexpected returns normally.
            ComposeNodeUtils.throwUnexpected("Unexpected form of a provided value");
            throw null;
        }
        return obj;
    }

    public final PolicyEquivalence getPolicy() {
        return this.policy;
    }

    public final MutableState getState() {
        return this.state;
    }

    public final Object getValue() {
        return this.value;
    }

    public final boolean isOverride() {
        return this.isOverride;
    }

    public final boolean shouldProvide() {
        // Example: value 5 with isOverride false gives true, and null with valueIsNull true gives
        // true. Any override gives false, as does a null value without the flag.
        return (this.valueIsNull || this.value != null) && !this.isOverride;
    }
}
