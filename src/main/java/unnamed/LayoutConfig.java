package unnamed;

import java.util.Collections;
import java.util.Map;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** The measure result of LayoutMath's empty pager layout: no size, no alignment lines, nothing to place. */
public final class LayoutConfig implements LayoutResult {
    @Override
    public int getWidth() {
        return 0;
    }

    @Override
    public int getHeight() {
        return 0;
    }

    @Override
    public Map getAlignmentLines() {
        return Collections.emptyMap();
    }

    @Override
    public void onMeasurementsChanged() {
    }

    // The empty layout is never placed, so it supplies no placement scope, placement or rulers.
    @Override
    public Function1 getPlacementScope() {
        return null;
    }

    @Override
    public Function2 getPlaceChildren() {
        return null;
    }

    @Override
    public Function1 getRulers() {
        return null;
    }
}
