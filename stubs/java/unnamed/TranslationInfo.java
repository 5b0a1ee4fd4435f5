// Stand-in for R8-renamed internals of compose-ui that merged program code reads (not served under this name).
package unnamed;

/** An entry looked up by its id. */
public class TranslationInfo {
    public int id;
}
