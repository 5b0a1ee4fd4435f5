package unnamed;

public abstract class ProxyRegistry {
    /**
     * A single bus is created when the class is initialised and is shared by register and
     * newProxy.
     */
    public static final EventBus bus;

    static {
        BusBuilder config = new BusBuilder();
        bus = new EventBus(config);
    }

    public static final void register(Class handledType, Handler handler, String clientId) {
        Registration registration = new Registration(handledType, handler, clientId);
        bus.add(registration);
    }

    public static Promise newProxy(Class[] classes, ProxyHandler invocationHandler) {
        ClassList classList = new ClassList(classes);
        ParcelWriter writer = bus;
        TaggedHolder holder = new TaggedHolder(invocationHandler, (byte) 20);
        Promise promise = new Promise(holder);
        // A NullPointerException passes through unchanged. Any other throwable goes to
        // rethrowFatal, is recorded, and is then thrown as a NullPointerException with the
        // original as its cause.
        try {
            writer.subscribe(new FilteringObserver(promise, classList));
            return promise;
        } catch (NullPointerException e) {
            NullPointerException npe = e;
            throw npe;
        } catch (Throwable th) {
            Throwable e = th;
            AppUtils3.rethrowFatal(e);
            HashUtils.recordError(e);
            NullPointerException npe = new NullPointerException("Actually not, but can't throw other exceptions due to RS");
            npe.initCause(e);
            throw npe;
        }
    }
}
