/*
 * Contract for anything that reports its annotations as a raw List.
 */
package app.reflect;

import java.util.List;

public interface Annotated {
    public List getAnnotations();
}
