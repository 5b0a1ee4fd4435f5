// Stand-in for R8-renamed internals of androidx.compose.runtime (private members, not served under this name): only the shape its callers use.
package unnamed;

import androidx.compose.runtime.Composition;
import androidx.collection.MutableScatterMap;

/** A composition with its observed values and derived states. */
public abstract class VisitorImpl implements Composition {
    public MutableScatterMap observations;
    public MutableScatterMap derivedStates;
}
