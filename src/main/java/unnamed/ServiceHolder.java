/*
 * Creates one shared ReflectionBridge by reflection at class initialization, and falls back to its
 * constructor if one of the caught reflective exceptions occurs.
 */
package unnamed;

public abstract class ServiceHolder {
    public static final ReflectionBridge impl;

    static {
        ReflectionBridge classRef = null;
        try {
            classRef = ReflectionBridge.class.newInstance();
        } catch (ClassCastException | IllegalAccessException | InstantiationException unused) {
        }
        impl = classRef == null ? new ReflectionBridge() : classRef;
    }
}
