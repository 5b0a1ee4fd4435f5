// Stand-in for R8-renamed internals of OkHttp 5 (not served: OkHttp 4.12 is on the class path): the platform
// registry the asset-backed public suffix list reads its application context from.
package unnamed;

/** The platform OkHttp runs on; current is null until a platform is installed. */
public class Platforms {
    public static Platforms current;
}
