// Stand-in for R8-renamed internals of Google Play services (not served under this name): only the shape its callers use.
package unnamed;

/** Only the type its callers name. */
public class ClientSettingsRef {
}
