// Stand-in for R8-renamed internals of compose-ui-text that merged program code reads (not served under this name).
package unnamed;

/** How text is coloured (a colour or a brush); UNSPECIFIED when not set. */
public class TextForeground {
}
