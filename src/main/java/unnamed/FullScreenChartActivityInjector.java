package unnamed;

/**
 * Implemented by the activity component; the FullScreenChartActivity casts its component to this type.
 */
public interface FullScreenChartActivityInjector {
}
