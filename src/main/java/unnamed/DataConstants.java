/*
 * Holds a single "Data" log tag, made by WorkLogger.createTag when the class loads.
 */
package unnamed;

public abstract class DataConstants {
    public static final String tag = WorkLogger.createTag("Data");
}
