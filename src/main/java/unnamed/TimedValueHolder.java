/*
 * A NodeBase carrying a mutable timestamp and source value, both unset until assigned.
 */
package unnamed;

public final class TimedValueHolder extends NodeBase {
    public long timestamp;
    public SourceValue source;
}
