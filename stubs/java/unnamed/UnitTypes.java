// Stand-in for R8-renamed internals of compose-ui-text that merged program code reads (not served under this name).
package unnamed;

/** All text unit types. */
public final class UnitTypes {
    public static final TextUnitType[] VALUES = TextUnitType.values();

    private UnitTypes() {
    }
}
