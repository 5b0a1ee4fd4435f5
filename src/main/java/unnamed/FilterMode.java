/*
 * Lists two modes, Lsq2 and Impulse.
 */
package unnamed;

public enum FilterMode {
    Lsq2,
    Impulse
}
