// Stand-in for R8-renamed internals of compose-ui-text that merged program code reads (not served under this name).
package unnamed;

/** The unit of a text size: unspecified, sp or em. */
public enum TextUnitType {
    UNSPECIFIED,
    SP,
    EM
}
