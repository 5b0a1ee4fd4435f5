package unnamed;

public interface Callback {
    /**
     * Single-method callback whose result is returned as an untyped Object.
     */
    Object onResult(ResultCollector collector, CompletionHandle completion);
}
