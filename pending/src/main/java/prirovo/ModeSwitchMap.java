package prirovo;

import mode.Mode;

// Switch map over the ordinals of {@link Mode}.
public abstract class ModeSwitchMap {
    public static final int[] $SwitchMap$mode$Mode;

    static {
        int[] map = new int[Mode.values().length];
        try {
            // Mode must have at least two constants, or this index throws.
            map[1] = 1;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$mode$Mode = map;
    }
}
