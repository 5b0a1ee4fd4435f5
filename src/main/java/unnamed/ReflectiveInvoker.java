/*
 * Invoker that checks the argument count through its base class, then calls the reflected method
 * with a null receiver and the given arguments.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class ReflectiveInvoker extends ReflectiveInvokerBase implements Invoker {
    @Override
    public final Object call(Object[] args) throws IllegalAccessException, InvocationTargetException {
        args.getClass();
        checkArgumentCount(args.length);
        return callMethod(null, args);
    }

    public ReflectiveInvoker(Method method, boolean flag, int count) {
        super(method, flag, count);
    }
}
