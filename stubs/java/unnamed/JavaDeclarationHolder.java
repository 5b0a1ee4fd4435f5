// Stand-in for R8-renamed internals of kotlin-reflect that merged program code reads (not served under this name).
package unnamed;

/** A declaration that can name its Java member. */
public interface JavaDeclarationHolder {
    Object findJavaDeclaration();
}
