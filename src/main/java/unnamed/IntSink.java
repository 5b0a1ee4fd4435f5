package unnamed;

/**
 * Receives one int value.
 */
public interface IntSink {
    void onIntValue(int value);
}
