// Stand-in for R8-renamed internals of compose-ui-text that merged program code reads (not served under this name).
package unnamed;

/** A font family. */
public class TextFamily {
    public static final TextFamily DEFAULT = new TextFamily();
}
