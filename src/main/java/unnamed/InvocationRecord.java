/*
 * Captures a reflective call (its target, method and arguments) for later inspection or display.
 */
package unnamed;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class InvocationRecord {

    public final Object target;
    public final Method method;
    public final List args;

    public InvocationRecord(final Object target, final Method method, final ArrayList args) {

        this.target = target;
        this.method = method;
        // Wraps the caller's list in a read-only view, so later changes to that list still show
        // through.
        this.args = Collections.unmodifiableList(args);
    }

    @Override
    public final String toString() {

        // Prefixes AuthApi's class name, whatever the target is.
        return String.format("%s.%s() %s", AuthApi.class.getName(), method.getName(), args);
    }
}
