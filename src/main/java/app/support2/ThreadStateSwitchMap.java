/*
 * Builds, once at class load, an array indexed by Thread.State ordinal that holds case numbers 1
 * to 6 in the order assigned below. For example, the entry at NEW.ordinal() is 1 and the one at
 * WAITING.ordinal() is 6. Each assignment has its own try, so a constant missing at run time
 * leaves its slot at 0 instead of aborting initialization.
 */
package app.support2;

// Maps Thread.State ordinals to switch case indices.
public abstract class ThreadStateSwitchMap {
    public static final int[] $SwitchMap$java$lang$Thread$State;

    static {
        // Sizing the array from values() gives every ordinal a slot.
        int[] ordinals = new int[Thread.State.values().length];
        try {
            ordinals[Thread.State.NEW.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            ordinals[Thread.State.BLOCKED.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            ordinals[Thread.State.RUNNABLE.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        try {
            ordinals[Thread.State.TERMINATED.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {}
        try {
            ordinals[Thread.State.TIMED_WAITING.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {}
        try {
            ordinals[Thread.State.WAITING.ordinal()] = 6;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$java$lang$Thread$State = ordinals;
    }
}
