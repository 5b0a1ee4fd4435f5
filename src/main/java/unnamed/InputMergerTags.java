/*
 * Holds the log tag that WorkLogger builds for input merger messages.
 */
package unnamed;

public abstract class InputMergerTags {
   public static final String TAG = WorkLogger.createTag("InputMerger");
}
