package unnamed;

/** The span a chart shows; AppSettings stores the chosen one by name under "CHART_TIMEFRAME". */
public enum Timeframe {
    ONE_MONTH,
    THREE_MONTHS,
    SIX_MONTHS,
    ONE_YEAR,
    FULL
}
