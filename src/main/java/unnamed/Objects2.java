package unnamed;

import kotlin.jvm.internal.Intrinsics;

/** Equality and lateinit checks shared by the model classes (kotlin's Intrinsics); a base for value classes. */
public abstract class Objects2 {
    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static boolean equal(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static boolean h(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static boolean nullSafeEquals(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    /** Throws the UninitializedPropertyAccessException of a lateinit property read before it was set. */
    public static void throwUninitialized(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    public static void throwUninitializedProperty(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    /** CacheKey's tag lookup (LambdaTask 2): no subclass overrides it and nothing shows what it finds, so it finds nothing. */
    public Object lookup(Object key, java.util.List items) { return null; }
}
