// Stand-in for R8-renamed internals of compose material3 (color tokens) that merged program code reads (not served under this name).
package unnamed;

/** Color roles of the color scheme that the code names. */
public enum vw0 {
    OnSurfaceVariant,
    Primary,
    OnSurface,
    OnPrimary
}
