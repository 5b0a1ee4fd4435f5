// Stand-in for R8-renamed internals of an event relay library (not identified) (not served under this name): only the shape its callers use.
package unnamed;

public class EventRelay {
    public Downstream downstream;

    public static class Downstream {
        public void deliver(Object event) {
            throw new UnsupportedOperationException("relay internal");
        }
    }
}
