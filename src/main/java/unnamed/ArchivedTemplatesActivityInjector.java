package unnamed;

/**
 * Implemented by the activity component; the ArchivedTemplatesActivity casts its component to this type.
 */
public interface ArchivedTemplatesActivityInjector {
}
