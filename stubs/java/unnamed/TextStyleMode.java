// Stand-in for R8-renamed internals of compose-ui-text that merged program code reads (not served under this name).
package unnamed;

/** The layout direction a text style is resolved for. */
public enum TextStyleMode {
    Ltr,
    Rtl
}
