// Stand-in for R8-renamed internals of a warm-up screen of another version (not identified) (not served under this name): only the shape its callers use.
package unnamed;

import java.util.List;

public class WarmUpState {
    public List<Object> sets;
    public Object warmUpConfig;
}
