// Stand-in for R8-renamed internals of androidx.compose.runtime (private members, not served under this name): only the shape its callers use.
package unnamed;

import androidx.collection.MutableObjectIntMap;
import androidx.collection.MutableScatterMap;

/** A recompose scope: the token of its current pass and what it tracked. */
public class RestartScope {
    public int currentToken;
    public MutableObjectIntMap trackedInstances;
    public MutableScatterMap trackedDerivedStates;
    /** What the scope reruns on recomposition (composer, force). */
    public kotlin.jvm.functions.Function2 updateBlock;
}
