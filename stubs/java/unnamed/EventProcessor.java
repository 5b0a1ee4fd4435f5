// Stand-in for R8-renamed internals of compose foundation (not served under this name): only the shape its callers use.
package unnamed;

/** Handles queued events from its channel with its mutator; activeJob is its running job. */
public class EventProcessor {
    public Object activeJob;
    public PriorityMutator mutator;
    public EventChannel channel;

    public Object handle(PriorityMutator mutator, QueuedEvent event, Object continuation) {
        throw new UnsupportedOperationException("compose foundation internal");
    }
}
