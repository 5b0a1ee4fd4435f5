package unnamed;

import java.text.NumberFormat;

/**
 * The shared number format for distances and lengths (default locale). Callers set its fraction
 * digits before formatting.
 */
public final class DistanceFormats {
    public static final NumberFormat NUMBER_FORMAT = NumberFormat.getNumberInstance();

    private DistanceFormats() {
    }
}
