/*
 * Holds one shared tag string, made once by WorkLogger.createTag when the class loads.
 */
package unnamed;

public abstract class BatteryNotLowTagHolder
{
    public static final String tag = WorkLogger.createTag("BatteryNotLowTracker");
}
