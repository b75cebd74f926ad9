/*
 * Annotated type description giving its argument list, its classifier and whether it is marked
 * nullable.
 */
package app.reflect;

import java.util.List;

public interface TypeInfo extends Annotated {
    List getArguments();

    TypeClassifier getClassifier();

    boolean isMarkedNullable();
}
