package unnamed;

/** Whether an exercise header offers its metric: hidden, to add, or to update. */
public enum MetricState {
    HIDDEN,
    ADD,
    UPDATE
}
