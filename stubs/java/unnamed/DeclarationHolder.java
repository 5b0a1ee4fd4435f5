// Stand-in for R8-renamed internals of kotlin-reflect that merged program code reads (not served under this name).
package unnamed;

/** Holds the declaration a reflected element came from. */
public class DeclarationHolder {
    public Object declaration;
}
