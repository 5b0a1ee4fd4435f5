// Stand-in for R8-renamed internals of a compose state holder (not identified) (not served under this name): only the shape its callers use.
package unnamed;

public class StateWrapper {
    public Object value;
    public Object initialValue;
}
