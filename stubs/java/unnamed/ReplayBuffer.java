// Stand-in for R8-renamed internals of RxJava (ReplaySubject's package-private size-and-time bound buffer) (not served under this name): only the shape its callers use.
package unnamed;

public final class ReplayBuffer {
    public TimedNode head;
    public TimedNode tail;
}
