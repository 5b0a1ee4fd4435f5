package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * An annotation identifying whether an element is encoded.
*/
@Retention(RetentionPolicy.RUNTIME)
public @interface Encoded {
    /**
     * Kept at runtime so reflection can read it; elements default to not encoded.
     */
    boolean encoded() default false;
}
