// Stand-in for compose's private composition-local scope (not served under this name): only the shape its callers use.
package unnamed;

public class LocalScope {
    public LocalMap localValues;
    public LocalScope parentScope;
    public LocalMap defaultValues;
}
