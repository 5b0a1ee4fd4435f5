package unnamed;

import java.util.List;

/**
 * The state a widget block draws (FieldWriter.renderBorderedBlock, ComposeContentLambda): its
 * color stops, the smallest extent to draw, and count, whose positive value adds the overlay.
 */
public final class Gradient {
    public final int minSize;
    public final List<ColorStop> stops;
    public final int count;

    public Gradient(int minSize, List<ColorStop> stops, int count) {
        this.minSize = minSize;
        this.stops = stops;
        this.count = count;
    }
}
