package unnamed;

/**
 * Implemented by the activity component; the ImportCsvActivity casts its component to this type.
 */
public interface ImportCsvActivityInjector {
}
