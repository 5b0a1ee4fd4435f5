package unnamed;

/**
 * The format-specific step of BinarySearchSeeker's search: a(input, targetTimestamp) reads from the
 * current position and reports where the target lies; e() runs when a search ends.
 */
public interface TimestampSeeker {
    b30 a(fi2 input, long targetTimestamp);

    void e();
}
