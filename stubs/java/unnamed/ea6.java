// Stand-in for R8-renamed internals of kotlin-metadata (annotation protos and their arguments) that
// merged program code reads (not served under this name).
package unnamed;

/** The switch map of y36: each type's case number, 1 (BYTE) to 13 (ARRAY) in declaration order. */
public final class ea6 {
    public static final int[] $SwitchMap$unnamed$y36;

    static {
        y36[] types = y36.values();
        $SwitchMap$unnamed$y36 = new int[types.length];
        for (int i = 0; i < types.length; i++) {
            $SwitchMap$unnamed$y36[types[i].ordinal()] = i + 1;
        }
    }

    private ea6() {
    }
}
