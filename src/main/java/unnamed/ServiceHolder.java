package unnamed;

public abstract class ServiceHolder {
    public static final KClassRef impl;

    static {
        KClassRef classRef = null;
        try {
            classRef = (KClassRef) ReflectionKClassRef.class.newInstance();
        } catch (ClassCastException | IllegalAccessException | InstantiationException unused) {
        }
        impl = classRef == null ? new KClassRef() : classRef;
    }
}
