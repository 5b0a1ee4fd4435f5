// Stand-in for an internal of kotlin-reflect's descriptor renderer that merged program code reads (not served under this name).
package unnamed;

import java.util.List;

/** A typealias. */
public abstract class TypeAliasDeclaration implements Declaration {
    public Visibility visibility;

    public abstract List getDeclaredTypeParameters();

    public abstract TypeReference getUnderlyingType();
}
