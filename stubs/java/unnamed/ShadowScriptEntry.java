// Stand-in for R8-renamed internals of compose-runtime (saveable state holder) (not served under this name): only the shape its callers use.
package unnamed;

/** The registry entry of one key. */
public class ShadowScriptEntry {
}
