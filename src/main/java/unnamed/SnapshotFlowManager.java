/*
 * Final, concrete FlowManager subclass that adds no members of its own.
 */
package unnamed;

public final class SnapshotFlowManager extends FlowManager {}
