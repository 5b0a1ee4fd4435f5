// Stand-in for R8-renamed internals of OkHttp (the media-type companion) that merged program code reads (not served under this name).
package unnamed;

public class vj6 {
}
