/*
 * Host string paired with a scheme, plus a pattern for dotted, numeric or hex host forms.
 */
package unnamed;

public final class HostPattern {

    public final String host;
    public final Base64Holder scheme;

    public HostPattern(Base64Holder scheme, String host) {
        this.host = host;
        this.scheme = scheme;
    }

    /**
     * Matches hosts that start or end with a dot, or whose last label is all digits or 0x-prefixed
     * hex.
     */
    public static final vj6 PATTERN = new vj6("(\\..*)|(.*\\.)|((.*\\.)?[0-9]+)|((.*\\.)?0[xX][0-9a-fA-F]*)");
}
