// Stand-in for compose's private composition-local key (not served under this name): only the shape its callers use.
package unnamed;

public class LocalKey {
    public Object defaultValue;
}
