package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * to make it possible for annotations/declarations to be persisted by the binary/run-time
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface RuntimeMarker {}
