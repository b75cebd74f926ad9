/*
 * Keeps a list of TransformBindings and answers which target types a source class can reach.
 * resolveTarget is synchronized, so lookups on one registry run one at a time.
 */
package app.transform;

import java.util.ArrayList;
import java.util.List;

public final class TransformRegistry {

    public final ArrayList bindings;

    /**
     * Copies the given list, so later changes to that list do not reach the registry; a null list
     * starts the registry empty.
     */
    public TransformRegistry(List initial) {
        if (initial == null) {
            initial = new ArrayList(0);
        }
        this.bindings = new ArrayList(initial);
    }

    /**
     * Both variants start with an empty list.
     */
    public TransformRegistry(int variant) {
        switch (variant) {
            case 1:
                this.bindings = new ArrayList();
                return;
            default:
                this.bindings = new ArrayList();
                return;
        }
    }

    /**
     * Returns the requested target once when the source is directly assignable to it. Otherwise it
     * returns the target once per matching binding, so querying Integer to String with bindings
     * Number to String and Object to String gives String twice; no match gives an empty list.
     */
    public final synchronized ArrayList resolveTarget(Class cls, Class cls2) {
        ArrayList targets = new ArrayList();
        // A directly assignable source needs no binding
        if (cls2.isAssignableFrom(cls)) {
            targets.add(cls2);
            return targets;
        }
        for (TransformBinding transformBinding : (ArrayList<TransformBinding>) this.bindings) {
            if (transformBinding.sourceType.isAssignableFrom(cls) && cls2.isAssignableFrom(transformBinding.targetType)) {
                targets.add(cls2);
            }
        }
        return targets;
    }
}
