/*
 * Names four phases: lookahead measurement and placement, then measurement and placement.
 */
package unnamed;

public enum MeasurePhase {
    LookaheadMeasurement,
    LookaheadPlacement,
    Measurement,
    Placement
}
