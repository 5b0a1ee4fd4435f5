package unnamed;

/**
 * Implemented by the activity component; the StatisticsDateActivity casts its component to this type.
 */
public interface StatisticsDateActivityInjector {
}
