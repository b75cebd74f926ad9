/*
 * Caller over a reflective Field, handing the field and flag to CallerBase.
 */
package caller;

import java.lang.reflect.Field;

public final class FieldCaller extends CallerBase implements ParameterCaller {
    public FieldCaller(Field field, boolean z) {
        super(field, z);
    }
}
