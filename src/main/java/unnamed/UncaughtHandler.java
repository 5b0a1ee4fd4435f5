/*
 * Handles coroutine exceptions: before API 28 it passes the exception to the thread's
 * uncaught-exception pre-handler if one is found, and on newer versions it does nothing. The
 * Thread method that returns the pre-handler is looked up reflectively on first use, and the
 * result, possibly null, is cached in preHandler.
 */
package unnamed;

import android.os.Build;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

public final class UncaughtHandler extends AbstractContextElement implements CoroutineErrorHandler {
    private volatile Object preHandler;

    public UncaughtHandler() {
        super(ContextKeys.EXCEPTION_HANDLER);
        // Holding itself marks the pre-handler lookup as not yet done.
        this.preHandler = this;
    }

    @Override
    public final void handleException(ExecutionContext context, Throwable exception) throws IllegalAccessException, InvocationTargetException {
        if(Build.VERSION.SDK_INT < 28) {
            Object cached = this.preHandler;
            Thread.UncaughtExceptionHandler exceptionHandler = null;
            Method method;
            // After a lookup, preHandler holds a Method or null, neither of which equals this, so
            // later calls reuse the result instead of searching again.
            if(cached != this) {
                method = (Method)cached;
            }
            else {
                try {
                    method = Thread.class.getDeclaredMethod("getUncaughtExceptionPreHandler");
                    // The method is kept only if it is public and static, because it is invoked
                    // below with a null receiver.
                    if(!Modifier.isPublic(method.getModifiers()) || !Modifier.isStatic(method.getModifiers())) {
                        method = null;
                    }
                }
                catch(Throwable unused_ex) {
                    method = null;
                }

                this.preHandler = method;
            }

            Object handlerObject = null;
            if(method != null) {
                handlerObject = method.invoke(null);
            }

            if(handlerObject instanceof Thread.UncaughtExceptionHandler) {
                exceptionHandler = (Thread.UncaughtExceptionHandler)handlerObject;
            }

            if(exceptionHandler != null) {
                exceptionHandler.uncaughtException(Thread.currentThread(), exception);
            }
        }
    }
}
