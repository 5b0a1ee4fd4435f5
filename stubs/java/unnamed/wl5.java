// Stand-in for R8-renamed internals of OkHttp (a registry element) that merged program code reads (not served under this name).
package unnamed;

public class wl5 {
}
