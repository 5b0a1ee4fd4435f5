// Stand-in for R8-renamed internals of a session library (not identified; a lazily opened session) (not served under this name): only the shape its callers use.
package unnamed;

public class SessionController {
    public Object session;
    public Factory sessionFactory;
    public Object context;
    public Object settings;
    public Object listener;
    public Flag isActive;

    public void close() {
        throw new UnsupportedOperationException("session internal");
    }

    public interface Factory {
        Object create(Object context, Object settings, Object listener);
    }

    public interface Flag {
        boolean l(Object expected, boolean value);
    }
}
