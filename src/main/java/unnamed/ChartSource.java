package unnamed;

/**
 * What a full-screen chart shows, sent as its "type" extra: an exercise's chart (with "keyId" and
 * "keyChartType") or a measurement's (with "keyChartType", the MeasurementType).
 */
public enum ChartSource {
    EXERCISE,
    MEASUREMENT
}
