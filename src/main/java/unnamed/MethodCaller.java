/*
 * Calls a reflected instance method, using the first argument as receiver and the rest as the
 * method's arguments.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;

public final class MethodCaller extends ReflectedMember {
    public MethodCaller(Method method) {
        super(method, FlowUtils.singletonList(method.getDeclaringClass()));
    }

    @Override
    public final Object call(Object[] args) throws IllegalAccessException, InvocationTargetException {
        checkArgumentCount(args.length);
        Object receiver = args[0];
        Object[] copyOfRange;
        // For example, args {obj, 1, 2} invokes the method on obj with (1, 2), and a one-element
        // array calls it with no arguments.
        if (args.length <= 1) {
            copyOfRange = new Object[0];
        } else {
            copyOfRange = DateArrayUtils.copyOfRange(args, 1, args.length);
        }
        return ((Method) this.member).invoke(receiver, Arrays.copyOf(copyOfRange, copyOfRange.length));
    }
}
