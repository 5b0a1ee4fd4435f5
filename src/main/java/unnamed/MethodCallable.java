/*
 * Invokes a reflected Method on a fixed receiver, passing an empty list to the ReflectedMember
 * base.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;

public final class MethodCallable extends ReflectedMember implements Invoker
{
    public final Object receiver;
    
    public MethodCallable(final Method method, final Object receiver) {
        super(method, CollectionsHolder.EMPTY);
        this.receiver = receiver;
    }
    
    @Override
    public final Object call(final Object[] array) throws IllegalAccessException, InvocationTargetException {
        // Dereferencing the array makes a null argument array fail here, before the count check.
        array.getClass();
        this.checkArgumentCount(array.length);
        // The method receives a copy, so any changes it makes to its argument array never reach
        // the caller's array.
        return ((Method)this.member).invoke(this.receiver, Arrays.copyOf(array, array.length));
    }
}
