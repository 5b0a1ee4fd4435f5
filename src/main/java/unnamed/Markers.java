/*
 * Holds one shared MarkerSpec constant built with kind byte 15.
 */
package unnamed;

public abstract class Markers {

    public static final MarkerSpec MARKER = new MarkerSpec((byte) 15);

}
