package unnamed;

// Stand-in for R8-renamed internals of androidx.glance appwidget (its layout configuration; not served under this
// name): only the shape its callers use (the layouts with their indexes, and the indexes in use).
import java.util.Map;
import java.util.Set;

public class ChartState {
    public Map entries;
    public Set selected;
}
