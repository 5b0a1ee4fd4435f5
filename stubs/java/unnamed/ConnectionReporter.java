// Stand-in for R8-renamed internals of play-services-base that merged program code reads (not served under this name).
package unnamed;

/** Where a client's failed service binding is reported: its connection-failed listener. */
public final class ConnectionReporter {
    public Object listener;
}
