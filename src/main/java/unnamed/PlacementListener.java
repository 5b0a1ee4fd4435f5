package unnamed;

/** Told when its node has been placed (ReportingNode). */
public interface PlacementListener {
    void markResolved(PlacementInfo placement);
}
