// Stand-in for an internal of kotlin-reflect's descriptor renderer that merged program code reads (not served under this name).
package unnamed;

import java.util.List;

/** A function, constructor or accessor. */
public interface CallableDeclaration extends Declaration {
    List getValueParameters();

    List getTypeParameters();

    List getContextReceivers();

    boolean hasStableParameterNames();

    Visibility getVisibility();
}
