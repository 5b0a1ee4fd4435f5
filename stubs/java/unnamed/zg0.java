// Stand-in for R8-renamed internals of Retrofit (a call) that merged program code reads (not served under this name).
package unnamed;

public interface zg0 {
}
