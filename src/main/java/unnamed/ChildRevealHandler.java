package unnamed;

/** A node that brings a child's bounds into view (ReportingNode). */
public interface ChildRevealHandler {
    boolean isDeferred();

    Object runSuspending(NodeCallbackHolder child, ActionRunner bounds, SuspendLambdaBase continuation);
}
