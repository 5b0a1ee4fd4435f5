/*
 * Contract for objects that expose their annotations as a raw List through getAnnotations.
 */
package unnamed;

import java.util.List;

public interface AnnotationsHolder {
    List getAnnotations();
}
