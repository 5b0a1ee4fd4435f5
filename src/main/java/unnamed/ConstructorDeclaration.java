// Stand-in for an internal of kotlin-reflect's descriptor renderer that merged program code reads (not served under this name).
package unnamed;

/** A class constructor. */
public abstract class ConstructorDeclaration implements CallableDeclaration {
    public boolean isPrimary;

    public abstract ClassDeclaration getConstructedClass();

    public abstract ClassDeclaration getContainingDeclaration();
}
