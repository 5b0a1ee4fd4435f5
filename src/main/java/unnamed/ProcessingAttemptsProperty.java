/*
 * Singleton accessor for the processingAttempts int of a Media object, boxing on read and unboxing
 * any Number on write.
 */
package unnamed;

import io.sydarix.data.exercises.Media;

public final class ProcessingAttemptsProperty extends PropertyAccessor {
    public static final ProcessingAttemptsProperty INSTANCE = new ProcessingAttemptsProperty(0, Media.class, "processingAttempts", "getProcessingAttempts()I");

    @Override
    public final Object get(Object obj) {
        return Integer.valueOf(((Media) obj).getProcessingAttempts());
    }

    /**
     * Accepts any Number and truncates it with intValue, so both Long 5 and Double 5.9 store 5.
     */
    @Override
    public final void set(Object obj, Object obj2) {
        ((Media) obj).setProcessingAttempts(((Number) obj2).intValue());
    }

    public ProcessingAttemptsProperty(int i, Class c, String s, String s1) {
        super(i, c, s, s1);
    }
}
