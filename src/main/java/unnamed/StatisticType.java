/*
 * Statistic kinds, each paired with a short lowercase label string.
 */
package unnamed;

public enum StatisticType {
    DURATION("duration"),
    AVERAGE("avg"),
    MINIMUM("min"),
    MAXIMUM("max"),
    TOTAL("total"),
    COUNT("count");

    public final String label;

    StatisticType(String label) {
        this.label = label;
    }
}
