// Stand-in for R8-renamed internals of a lock that merged program code reads (not served under this name).
package unnamed;

public interface x02 {
    void lock();

    void unlock();
}
