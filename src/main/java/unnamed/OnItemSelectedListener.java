/*
 * Callback that receives a metric kind together with a selected flag.
 */
package unnamed;

public interface OnItemSelectedListener {
    void onItemSelected(MetricKind metricKind, boolean selected);
}
