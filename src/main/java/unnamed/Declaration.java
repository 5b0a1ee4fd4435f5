// Stand-in for an internal of kotlin-reflect's descriptor renderer that merged program code reads (not served under this name).
package unnamed;

import kotlin.reflect.jvm.internal.impl.name.Name;

/** A named declaration inside a container. */
public interface Declaration {
    Name getName();

    Declaration getContainer();
}
