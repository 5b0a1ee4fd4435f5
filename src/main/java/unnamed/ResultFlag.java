package unnamed;

/**
 * The result of the rest timer settings screen: the DATA it returned (empty when none) and enabled,
 * set when it closed with RESULT_OK.
 */
public final class ResultFlag {
    public final String data;
    public final boolean enabled;

    public ResultFlag(String data, boolean enabled) {
        this.data = data;
        this.enabled = enabled;
    }
}
