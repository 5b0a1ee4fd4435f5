/*
 * Classifies an observer class as type 1 or type 2 and remembers the answer, recursing through its
 * superclass and interfaces. Type 2 means handlers were found: a generated class named after the
 * observer with a _LifecycleAdapter suffix, or the handlers already gathered for its
 * ResponseListener ancestors. Type 1 covers a class with no canonical name, one declaring
 * OnEventAnnotation methods, one inheriting from a type 1 ancestor, and one with no ancestor
 * handlers. typeCache and handlerCache are shared static maps filled as a side effect, and only
 * type 2 classes get a handlerCache entry.
 */
package unnamed;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

public abstract class ObserverInfoResolver {
    /**
     * Maps an observer class to its type, 1 or 2; a result of 0 is never stored, so that lookup
     * runs again on the next call.
     */
    public static final HashMap typeCache = new HashMap<>();
    /**
     * Holds what a type 2 class contributes: its wrapped adapter constructor or the merged
     * handlers of its ancestors.
     */
    public static final HashMap handlerCache = new HashMap<>();

    /**
     * Reflective failures are rethrown wrapped in an unchecked RuntimeException.
     */
    public static void invokeAdapterConstructor(Constructor adapterConstructor, ResponseListener observer) {
        try {
            adapterConstructor.newInstance(observer);
            // The created adapter is not of the expected type.
            throw new ClassCastException();
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        } catch (InstantiationException e) {
            throw new RuntimeException(e);
        } catch (InvocationTargetException e) {
            throw new RuntimeException(e);
        }
    }

    public static int resolveObserverType(Class klass) {
        HashMap typeCache = ObserverInfoResolver.typeCache;
        Integer cachedType = (Integer) typeCache.get(klass);
        if (cachedType != null) {
            return cachedType;
        } else {
            String klassName = klass.getCanonicalName();
            // Anonymous and local classes have no canonical name, so no adapter name can be built,
            // and they go straight to type 1.
            if (klassName == null) {
                typeCache.put(klass, 1);
                return 1;
            } else {
                Constructor adapter;
                try {
                    Package classPackage = klass.getPackage();
                    klassName = klass.getCanonicalName();
                    String packageName = classPackage != null ? classPackage.getName() : "";

                    // For example, com.example.Outer.Inner in package com.example gives
                    // Outer.Inner, then Outer_Inner_LifecycleAdapter, then
                    // com.example.Outer_Inner_LifecycleAdapter; a class in the default package
                    // keeps its bare name.
                    String relativeName = klassName.substring(packageName.length() != 0 ? packageName.length() + 1 : 0);
                    String adapterName = TextUtils2.replace(relativeName, ".", "_").concat("_LifecycleAdapter");
                    String fullAdapterName = packageName.length() != 0 ? packageName + "." + adapterName : adapterName;

                    // A missing adapter class only means none exists, but an adapter without a
                    // constructor taking the observer class is reported and yields 0.
                    adapter = Class.forName(fullAdapterName).getDeclaredConstructor(klass);
                    if (!adapter.isAccessible()) {
                        adapter.setAccessible(true);
                    }
                } catch (ClassNotFoundException e) {
                    adapter = null;
                } catch (NoSuchMethodException e) {
                    ErrorHandler.handle(e);
                    return 0;
                }

                HashMap handlerCache = ObserverInfoResolver.handlerCache;
                int type = 1;
                if (adapter != null) {
                    handlerCache.put(klass, FlowUtils.toAdapterFactory(adapter));
                    type = 2;
                } else {
                    ClassInfoCache classInfoCache = ClassInfoCache.instance;
                    HashMap hasLifecycleMethods = classInfoCache.hasLifecycleMethods;
                    Boolean cachedHasMethods = (Boolean) hasLifecycleMethods.get(klass);
                    boolean hasAnnotatedMethods;
                    // Declared methods are scanned once per class; a negative answer is cached in
                    // hasLifecycleMethods, and a positive one builds info through createInfo from
                    // the same method array.
                    if (cachedHasMethods == null) {
                        Method[] methods;
                        try {
                            methods = klass.getDeclaredMethods();
                        } catch (NoClassDefFoundError e) {
                            throw new IllegalArgumentException("The observer class has some methods that use newer APIs which are not available in the current OS version. Lifecycles cannot access even other methods so you should make sure that your observer classes only access framework classes that are available in your min API level OR use lifecycle:compiler annotation processor.", e);
                        }

                        hasAnnotatedMethods = false;
                        for (Method method : methods) {
                            if (method.getAnnotation(OnEventAnnotation.class) != null) {
                                classInfoCache.createInfo(klass, methods);
                                hasAnnotatedMethods = true;
                                break;
                            }
                        }

                        if (!hasAnnotatedMethods) {
                            hasLifecycleMethods.put(klass, Boolean.FALSE);
                        }
                    } else {
                        hasAnnotatedMethods = cachedHasMethods;
                    }

                    // Classes with annotated methods are handled reflectively (type 1).
                    if (!hasAnnotatedMethods) {
                        List handlers = null;
                        Class superclass = klass.getSuperclass();
                        // The superclass is resolved first, so its handlerCache entry exists
                        // before it is copied; a type 1 superclass makes this class type 1 too.
                        if (superclass != null && ResponseListener.class.isAssignableFrom(superclass)) {
                            if (resolveObserverType(superclass) == 1) {
                                typeCache.put(klass, 1);
                                return 1;
                            }

                            handlers = new ArrayList((Collection) handlerCache.get(superclass));
                        }

                        Class[] interfaces = klass.getInterfaces();
                        // Interface handlers are appended after the superclass's, in declaration
                        // order, and any type 1 interface forces type 1 as well.
                        for (Class iface : interfaces) {
                            if (iface != null && ResponseListener.class.isAssignableFrom(iface)) {
                                if (resolveObserverType(iface) == 1) {
                                    typeCache.put(klass, 1);
                                    return 1;
                                }

                                if (handlers == null) {
                                    handlers = new ArrayList();
                                }

                                handlers.addAll((Collection) handlerCache.get(iface));
                            }
                        }

                        // With no ResponseListener ancestor the list stays null, and the class
                        // ends as type 1.
                        if (handlers != null) {
                            handlerCache.put(klass, handlers);
                            type = 2;
                        }
                    }
                }

                typeCache.put(klass, type);
                return type;
            }
        }
    }
}
