// Stand-in for compose's internal measure-result view of a lazy layout (not served under this name): only the shape
// its callers use.
package unnamed;

import java.util.Map;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public interface LayoutResult {
    int getWidth();

    int getHeight();

    Map getAlignmentLines();

    void onMeasurementsChanged();

    Function1 getPlacementScope();

    Function2 getPlaceChildren();

    Function1 getRulers();
}
